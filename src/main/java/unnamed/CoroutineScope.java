package unnamed;

/** The scope a coroutine is launched in. */
public interface CoroutineScope {
}
