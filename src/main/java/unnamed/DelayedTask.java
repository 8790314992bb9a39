/*
 * Runnable that carries a context and a delay into a native run method; the static block registers
 * the native binding before first use.
 */
package unnamed;

import android.content.Context;

import com.protection.runtime.NativeLoader;

class DelayedTask implements Runnable {

    static {
        NativeLoader.initNative(188);
    }

    final Context context;
    final long delay;

    public DelayedTask(Context context, long delay) {
        this.context = context;
        this.delay = delay;
    }

    @Override
    public native void run();
}
