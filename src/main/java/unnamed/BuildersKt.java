package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function2;

/** Starts coroutines: each is dispatched to the main thread's looper and runs there between suspensions. */
public final class BuildersKt {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BuildersKt() {
    }

    public static void launch(CoroutineScope scope,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        MAIN.post(() -> block.invoke(scope, null));
    }
}
