/*
 * Static bridge whose work is done in native methods registered by the static block; the Java side
 * only keeps a main-thread Handler, an initialized flag and a counter. The two strings are
 * produced at class load by the native string method, so the static block must run before those
 * fields initialize, which Java's textual order of static initializers guarantees.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.protection.runtime.NativeLoader;

public class NativeBridge2 {

    static {
        NativeLoader.initNative(8);
    }

    private static final int DEFAULT_LEVEL = 1;

    private static final String primaryString = nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{});
    private static final String secondaryString = nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{});


    /**
     * Bound to the main looper, so anything posted through getMainHandler runs on the UI thread.
     */
    private static android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean initialized = false;
    private static int counter = 0;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getCounter() {
        return counter;
    }

    /**
     * Returns the value it was given, letting a caller set and test the flag in one expression.
     */
    public static boolean setInitialized(boolean value){
        NativeBridge2.initialized = value;
        return value;
    }

    /**
     * The overloads share names but differ by parameters: the byte-array forms take two arrays,
     * the Context forms take a context, and one form takes nothing.
     */
    public static native String nnNnnmnNnNmmmnNm(byte[] primary, byte[] secondary);
    private static native byte[] i1i1i1iIiIiIiiIiI(byte[] primary, byte[] secondary);
    public static native void i1i1i1iIiIiIiiIiI(Context context);
    public static native void iiIii11iIiiIiii(Context context);
    public static native void mnnmMmMmnmMnmMmMn(Context context);
    public static native void nnNnnmnNnNmmmnNm(Context context);
    public static native void iiIii11iIiiIiii();
}
