package unnamed;

import java.io.IOException;

/** Attaches a later IOException to the first one. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void addSuppressed(IOException first, IOException later) {
        first.addSuppressed(later);
    }
}
