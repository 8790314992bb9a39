package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.app.loader.NativeRegistry;

/**
 * AppWidget provider whose widget callbacks are implemented in native code.
 */
abstract public class BaseWidgetProvider extends AppWidgetProvider {

    public abstract int getLayoutId();

    private RemoteViews rv;

    private final String className = getClass().getSimpleName();


    private static native PendingIntent nnNnnmnNnNmmmnNm(android.content.Context context);

    private native void nnNnnmnNnNmmmnNm(android.content.Context context, AppWidgetManager app_widget_manager, int widget_id);

    @Override
    public native void onUpdate(Context context, AppWidgetManager app_widget_manager, int[] widget_ids);

    static {
        NativeRegistry.registerNatives(61);
    }

    private static native byte[] i1i1i1iIiIiIiiIiI(byte[] encoded, byte[] key);

    public static native String nnNnnmnNnNmmmnNm(byte[] encoded, byte[] key);

    /**
     * Called when an instance of AppWidgetProvider is created for the first time.
     */
    @Override
    public native void onEnabled(Context context);

    @Override
    public native void onDisabled(Context context);

    @Override
    public native void onDeleted(Context context, int[] widget_ids);
}
