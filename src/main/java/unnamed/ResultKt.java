package unnamed;

/** Rethrows the exception a coroutine was resumed with, if it was resumed with a failure. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
