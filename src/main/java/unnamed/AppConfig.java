/*
 * Holds compile-time build constants: a debug flag, a package name and a build type.
 */
package unnamed;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.blankj.utilcode";
  public static final String BUILD_TYPE = "release";
}
