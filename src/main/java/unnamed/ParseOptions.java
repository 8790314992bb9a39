package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a parse of an animation file collects besides the values: the warnings. */
public final class ParseOptions {
    public final List<String> warnings = new ArrayList<>();
}
