package unnamed;

/** A parsed animated value with the parse it came from. */
public final class ObjectResult {
    public final ParseOptions options;
    public final Value value;

    public ObjectResult(ParseOptions options, Value value) {
        this.options = options;
        this.value = value;
    }
}
