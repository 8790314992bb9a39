/*
 * Runnable carrying a context and a level value into a native run method; the static block
 * registers its native binding first.
 */
package unnamed;

import android.content.Context;

import com.protection.runtime.NativeLoader;

class InitTask implements Runnable {

    static {
        NativeLoader.initNative(194);
    }

    final Context context;
    final int level;

    public InitTask(Context context, int times) {
        this.context = context;
        this.level = times;
    }

    @Override
    public native void run();
}
