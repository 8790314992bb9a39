package unnamed;

/** The companion of String, that formatting calls go through. */
public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }
}
