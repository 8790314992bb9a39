package unnamed;

/** The calculator's input buffer. */
public final class ExpressionStorage {
    private ExpressionStorage() {
    }

    /** Ends the number typed so far: the buffer is left empty for the next one. */
    public static StringBuilder saveInput(StringBuilder input) {
        input.setLength(0);
        return input;
    }
}
