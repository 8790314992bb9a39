package unnamed;

/** Suspends a coroutine for a time: it is resumed from the main thread's looper once the time has passed. */
public final class DelayKt {
    private DelayKt() {
    }

    public static Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        BuildersKt.MAIN.postDelayed(() -> continuation.resumeWith(Unit.INSTANCE), timeMillis);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
