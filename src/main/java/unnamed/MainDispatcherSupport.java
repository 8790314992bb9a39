package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The Main dispatcher used when no module provides one: any use of it fails and says why. */
final class MainDispatcherSupport {
    private MainDispatcherSupport() {
    }

    static MainCoroutineDispatcher createMissingDispatcher(Throwable cause, String errorHint) {
        return new Missing(cause, errorHint);
    }

    private static final class Missing extends MainCoroutineDispatcher {
        private final Throwable cause;
        private final String errorHint;

        Missing(Throwable cause, String errorHint) {
            this.cause = cause;
            this.errorHint = errorHint;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            // Returns itself, so the immediate variant fails in the same way.
            return this;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            // Throwing here makes the first launch on Main fail, before any block is queued.
            throw missing();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            throw missing();
        }

        private IllegalStateException missing() {
            String message = "Module with the Main dispatcher is missing. "
                    + "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android'"
                    + (errorHint == null ? "" : " and " + errorHint);
            return new IllegalStateException(message, cause);
        }

        @Override
        public String toString() {
            // Does not throw, so logging this dispatcher still works and shows the cause.
            return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + "]";
        }
    }
}
