/*
 * Holds a single volatile instance and declares native methods whose code is bound through
 * NativeLoader when each class initializes. The nested KeyPair checks its two constructor values
 * before storing them.
 */
package unnamed;

import com.nativeloader.runtime.NativeLoader;

public class NativeKeys {
    private static volatile NativeKeys instance;

    static {
        NativeLoader.registerNatives(133);
    }

    private NativeKeys() {
    }

    public static native NativeKeys i1i1i1iIiIiIiiIiI();

    public native Long nnNnnmnNnNmmmnNm();

    public static class KeyPair {

        private long sequence = 0L;
        private long lastTimestamp = -1L;
        private long startBits;
        private long endBits;

        static {
            NativeLoader.registerNatives(145);
        }

        /**
         * Both values must lie in 0 to 31 inclusive; otherwise an IllegalArgumentException is
         * thrown with a message built by the native string method.
         */
        private KeyPair(long start, long end) {
            if (start > 31 || start < 0)
                throw new IllegalArgumentException(nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{}));
            if (end > 31 || end < 0)
                throw new IllegalArgumentException(nnNnnmnNnNmmmnNm(new byte[]{}, new byte[]{}));
            this.startBits = start;
            this.endBits = end;
        }

        private native long i1i1i1iIiIiIiiIiI();

        private static native byte[] i1i1i1iIiIiIiiIiI(byte[] bytes1, byte[] bytes2);

        private native long nnNnnmnNnNmmmnNm();

        public static native String nnNnnmnNnNmmmnNm(byte[] bytes1, byte[] bytes2);

        /**
         * Synchronized, so calls on one KeyPair run one at a time.
         */
        public synchronized native long iiIii11iIiiIiii();
    }
}
