/*
 * Screen-measurement and view-layout helpers for activities. getUsableHeightDp combines several of
 * them: it applies immersive full-screen flags, reads the real display height, subtracts a system
 * dimension when hasNotch reports a cutout, and converts the result to dp. hasNotch tries several
 * probes in a fixed order and stops at the first positive one. The probes are the platform
 * DisplayCutout, a reflective int query, a system feature check, and two reflective static boolean
 * methods. Names of services, classes, methods and resources are built at runtime by decodeString,
 * the same in-place XOR used by AppInfoUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class DisplayUtils {

    /**
     * Passed as the int argument of the reflective method in invokeStaticCheckWithFlag.
     */
    public static final int MARKER_FLAG_32 = 32;

    public static final int MARKER_FLAG_8 = 8;

    /**
     * 获取当前窗口的分辨率的宽
     *
     * @param context 上下文
     * @return 分辨率
     */
    public static int getScreenWidth(Context context) {
        // Reads resource display metrics rather than Display.getRealMetrics, so the result can be
        // smaller than getRealScreenSize when system bars are excluded.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前窗口的分辨率的高
     *
     * @param context 上下文
     * @return 分辨率
     */
    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取当前窗口的分辨率的高 dp
     *
     * @return 分辨率
     */
    public static float getUsableHeightDp(Activity activity) {
        // Side effect: the activity's window flags change before anything is measured.
        setFullScreen(activity);
        int windowHeight = getRealScreenHeight(activity);
        if (hasNotch(activity)) {
            // Example: a real height of 2400 px with an 80 px dimension gives 2320 px; at density
            // 2.75 that is 2320/2.75+0.5 = 844.1, so px2dp returns 844.
            windowHeight = (int) (windowHeight - getSystemDimension(activity));
        }
        return px2dp(activity, windowHeight);
    }


    /**
     * 获取当前窗口的分辨率的宽 dp
     *
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Guards against dividing by zero or a negative density.
        if (density <= 0) density = 1.0F;
        // The +0.5 is added but the float is not truncated, e.g. 1080 px at density 2.75 gives
        // 392.7+0.5 = 393.2.
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    /**
     * 获取系统尺寸资源的像素值，找不到时返回0
     *
     * @param context 上下文
     * @return 像素值
     */
    public static float getSystemDimension(Context context) {
        int dimensionSize = 0;
        // The name, type and package are passed to getIdentifier; it returns 0 when no resource
        // matches.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}));
        // Only a positive id is resolved; otherwise 0 is returned, so getUsableHeightDp subtracts
        // nothing.
        if (resourceId > 0) {
            int sizeOne = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            dimensionSize = sizeOne;
        }
        return dimensionSize;
    }

    public static int px2dp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) density = 1.0F;
        // Rounds half up by truncating after adding 0.5: 100 px at density 3 gives 33.33+0.5, so
        // 33.
        return (int) (pxValue / density + 0.5f);
    }

    public static int dp2px(Context context, float dipValue) {
        float f = context.getResources().getDisplayMetrics().density;
        // No density guard here, unlike px2dp; 10 dp at density 2.75 gives 27.5+0.5 = 28 px.
        return (int) (dipValue * f + 0.5f);
    }

    /**
     * 将组件从父布局中移除
     *
     * @param view 需要操作的组件
     */
    public static void removeFromParent(View view) {
        // A null view, a detached view or a non-ViewGroup parent is left untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static boolean hasMappedFeature(Context context) {
        // The decoded source is first mapped by toFeatureName; that mapping returns "" when
        // neither of its substrings is present.
        String name = toFeatureName(decodeString(new byte[]{}, new byte[]{}));
        return context.getPackageManager().hasSystemFeature(name);
    }

    public static boolean isTargetClassPresent() {
        try {
            // Uses the default class loader; any exception, including a missing class, means
            // false.
            Class.forName(decodeString(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean invokeStaticCheck(Context context) {
        boolean ret = false;
        try {
            // Looks up a public no-argument method. Passing the Class object as receiver works for
            // a static method because reflection ignores the receiver. Any Throwable, including a
            // null or non-boolean result, leaves ret false.
            Class<?> loadedClass = context.getClassLoader().loadClass(decodeString(new byte[]{}, new byte[]{}));
            Method method = loadedClass.getMethod(decodeString(new byte[]{}, new byte[]{}));
            ret = (boolean) method.invoke(loadedClass);
        } catch (Throwable e) {
        }
        return ret;
    }

    public static boolean invokeStaticCheckWithFlag(Context context) {
        boolean ret = false;
        try {
            Class<?> loadedClass = context.getClassLoader().loadClass(decodeString(new byte[]{}, new byte[]{}));
            Method method = loadedClass.getMethod(decodeString(new byte[]{}, new byte[]{}), new Class<?>[]{int.class});
            // Same pattern as invokeStaticCheck, but calls the one-int overload with
            // MARKER_FLAG_32.
            ret = (boolean) method.invoke(loadedClass, MARKER_FLAG_32);
        } catch (Throwable e) {
        }
        return ret;
    }

    private static byte[] xorByte(byte[] data,byte[] key){
        int dataLen = data.length;
        int keyLen = key.length;
        // Same in-place repeating-key XOR as AppInfoUtils.xorBytes; the extra term in the bound is
        // zero.
        for(int cnt = 0,j = 0;cnt < (dataLen+(DisplayUtils.class.getName().length()-DisplayUtils.class.getName().length()));cnt++,j++){
            if (j >= keyLen){
                j = 0;
            }
            data[cnt] ^= key[j];
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key){
        return new String(xorByte(data,key), StandardCharsets.UTF_8);
    }


    /**
     * 获取实际的分辨率
     *
     * @param context 上下文
     * @return 实际的分辨率
     */
    public static int getRealScreenHeight(Context context){
        //实际分辨率获取
        Display display = ((WindowManager)context.getSystemService(decodeString(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        // getRealMetrics reports the full display including system decoration areas, unlike
        // getScreenHeight.
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    /**
     * 判断设备是否有刘海屏
     * @param activity 当前activity
     * @return 是否有刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        boolean ret = false;
        // The platform cutout check runs first; each later probe runs only when all earlier ones
        // were negative.
        if (hasDisplayCutout(activity)) {
            return true;
        }
        // Only a value of exactly 1 counts as a notch; the default 0 and any other value fall
        // through.
        int value = queryIntValue(decodeString(new byte[]{}, new byte[]{}), activity);
        if (value == 1) {
            return true;
        }
        ret = invokeStaticCheck(activity);
        if (ret) {
            return true;
        }
        boolean hasFeature = hasMappedFeature(activity);
        if (hasFeature) {
            return true;
        }

        ret = invokeStaticCheckWithFlag(activity);
        if (ret) {
            return true;
        }
        // Reached only when all five probes are negative.
        return false;
    }

    /**
     * 判断当前窗口是否存在显示切口
     *
     * @param activity 当前activity
     * @return 是否存在显示切口
     */
    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasDisplayCutout = false;
        // DisplayCutout exists from API 28, so older devices always report false. Root insets are
        // null until the decor view is attached, which also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
                if (displayCutout != null) {
                    hasDisplayCutout = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                hasDisplayCutout = false;
            }
        }
        return hasDisplayCutout;
    }

    /**
     * 通过反射读取整型值，默认值为0
     *
     * @param key 操作的key
     * @param activity 当前activity
     * @return 读取到的值
     */
    public static int queryIntValue(String key, Activity activity) {
        // Stays 0 when the class is absent or the reflective call fails, which hasNotch treats as
        // no notch.
        int ret = 0;
        if (isTargetClassPresent()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class<?> loadedClass = classLoader.loadClass(decodeString(new byte[]{}, new byte[]{}));
                Method method = loadedClass.getMethod(decodeString(new byte[]{}, new byte[]{}), new Class<?>[]{String.class, int.class});
                // The static method receives the key and 0, the value used when the key is
                // unknown.
                ret = ((Integer) method.invoke(loadedClass, new Object[]{key, 0})).intValue();
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 设置全屏模式
     *
     * @param activity 当前界面
     */
    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Lays content out behind the navigation bar and hides it in immersive mode;
            // exceptions are only printed, so a failure leaves the window as it was.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏显示
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            activity.getWindow().addFlags(0x08000000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置组件大小
     *
     * @param view 需要操作的组件
     * @param width 组件宽度
     * @param height 组件高度
     */
    public static void setViewSize(View view, int width, int height) {
        // Only FrameLayout, RelativeLayout and LinearLayout parents, or their subclasses, are
        // handled. Any other parent, or no parent, leaves the size unchanged. Each cast assumes
        // the layout params match the parent type.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams lay = (FrameLayout.LayoutParams) view.getLayoutParams();
            lay.width = width;
            lay.height = height;
            view.setLayoutParams(lay);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lay.width = width;
            lay.height = height;
            view.setLayoutParams(lay);
            view.requestLayout();
        }
        else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) view.getLayoutParams();
            lay.width = width;
            lay.height = height;
            view.setLayoutParams(lay);
            view.requestLayout();
        }
    }

    /**
     * 获取实际的窗口分辨率
     *
     * @param context 上下文
     * @return 窗口分辨率
     */
    public static int[] getRealScreenSize(Context context) {
        // A null context yields {0, 0}; otherwise index 0 is the real width and index 1 the real
        // height.
        int[] size = new int[] { 0, 0 };
        if (context == null) {
            return size;
        }
        Display display = ((WindowManager)context.getSystemService(decodeString(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    public static String toFeatureName(String source) {
        // Null or empty input returns "" before any decoding.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String name1 = decodeString(new byte[]{}, new byte[]{});
        String name2 = decodeString(new byte[]{}, new byte[]{});
        String norName;
        // The first substring found decides the mapping, and String.replace rewrites every
        // occurrence of it; input containing neither substring yields "".
        if (source.contains(decodeString(new byte[]{}, new byte[]{})))
            norName = source.replace(decodeString(new byte[]{}, new byte[]{}), name1);
        else if (source.contains(decodeString(new byte[]{}, new byte[]{})))
            norName = source.replace(decodeString(new byte[]{}, new byte[]{}), name2);
        else
            norName = "";
        return norName;
    }
}
