package unnamed;

/** The data of a load could not be parsed. */
public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
