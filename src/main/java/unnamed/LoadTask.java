/*
 * Runs a task against a BitReader in two phases. run asks canRun first and only calls execute,
 * with the same reader and start offset, when canRun returns true, so subclasses put their check
 * in canRun and their work in execute.
 */
package unnamed;

/** Base class for a task that runs only when its input is accepted. */
public abstract class LoadTask {

  public final TrackOutputListener owner;

  public LoadTask(TrackOutputListener owner) {
    this.owner = owner;
  }

  public abstract boolean canRun(BitReader bitReader) throws LoadException;

  public abstract void execute(BitReader bitReader, long startOffset) throws LoadException;

  public abstract void onStop();

  public final void run(BitReader sampleBuffer, long dataStartPosition) throws LoadException {
    if (!canRun(sampleBuffer)) {
      return;
    }
    execute(sampleBuffer, dataStartPosition);
  }

  public static final class LoadTaskException extends LoadException {
    public LoadTaskException(String message) {
      super(message);
    }
  }
}
