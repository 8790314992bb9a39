package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Named options for an encoder. */
public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();
}
