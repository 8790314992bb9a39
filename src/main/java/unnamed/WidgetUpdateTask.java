package unnamed;

import android.content.Context;

import com.app.loader.NativeRegistry;

/**
 * Runnable whose work is done in native code.
 */
class WidgetUpdateTask implements Runnable {
    final Context context;
    final BaseWidgetProvider provider;

    static {
        NativeRegistry.registerNatives(53);
    }

    public WidgetUpdateTask(BaseWidgetProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public native void run();
}
