package unnamed;

/** Which player kind the video player uses. */
public final class ComponentRegistry {
    private static Class<?> playerKind;

    private ComponentRegistry() {
    }

    public static void register(Class<?> kind) {
        playerKind = kind;
    }
}
