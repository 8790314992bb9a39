/*
 * Holds integer constants zero to four; the private constructor blocks instances.
 */
package unnamed;

public final class RepeatMode {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int THREE = 3;

    private RepeatMode() {
    }

    public static final int ZERO = 0;
}
