/*
 * Defines a Binder IPC contract with two calls, cancel and reportResult, along with a no-op
 * implementation, a receiving stub and a sending proxy. A caller gets a SyncCallback through
 * asInterface. It returns the local object when the binder lives in the same process and otherwise
 * wraps the binder in a Proxy. The Proxy marshals each call into a Parcel and sends it one-way,
 * and the stub's onTransact unmarshals it by transaction code and invokes the matching method. A
 * process-wide default implementation, settable once, receives calls whose transact returns false,
 * and interface descriptor strings are built at runtime by decodeString.
 */
package unnamed;

import android.content.SyncResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface SyncCallback extends IInterface {
    void cancel() throws RemoteException;

    /**
     * A null syncResult travels as a 0 flag, and a non-null one as 1 followed by its parcelled
     * form.
     */
    void reportResult(SyncResult syncResult) throws RemoteException;

    /**
     * Ignores both calls and has no binder, so asBinder yields null.
     */
    class EmptySyncCallback implements SyncCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void cancel() throws RemoteException {

        }

        @Override
        public void reportResult(SyncResult syncResult) throws RemoteException {

        }
    }

    /**
     * Receiving side: subclasses implement cancel and reportResult, and onTransact dispatches
     * incoming transactions to them.
     */
    public abstract class SyncCallbackStub extends Binder implements SyncCallback {

        /**
         * Proxy sends these same constants, so renumbering them on one side alone breaks dispatch.
         */
        static final int TRANSACTION_cancel = 1;
        static final int TRANSACTION_reportResult = 2;
        private static final String DESCRIPTOR = decodeString(new byte[]{}, new byte[]{});

        /**
         * Registers this object under the interface descriptor so that queryLocalInterface in
         * asInterface can return it directly in-process.
         */
        public SyncCallbackStub() {
            attachInterface(this, decodeString(new byte[]{}, new byte[]{}));
        }

        /**
         * Can be set only once: once a default exists, any later call throws
         * IllegalStateException, even with null, and a null argument while unset returns false and
         * leaves it unset.
         */
        public static boolean setDefaultImpl(SyncCallback syncCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            } else if (syncCallback != null) {
                Proxy.sDefaultImpl = syncCallback;
                return true;
            } else {
                return false;
            }
        }

        public static SyncCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * XORs str with key and reads the bytes as UTF-8; str itself is overwritten in place.
         */
        public static String decodeString(byte[] str, byte[] key) {
            byte[] bytes = xorBytes(str, key);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] a, byte[] b) {
            int xorLength = a.length;
            int keyLength = b.length;

            // The bound reduces to a.length, and j wraps to 0 at the key length so the key
            // repeats; a 5-byte array with a 2-byte key uses key indexes 0, 1, 0, 1, 0.
            for (int i = 0, j = 0; i < SyncCallbackStub.class.getName().length() + xorLength - SyncCallbackStub.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                a[i] = (byte) (a[i] ^ b[j]);
            }

            return a;
        }

        /**
         * Returns null for a null binder and the same-process object when queryLocalInterface
         * finds a SyncCallback; otherwise it wraps the binder in a Proxy.
         */
        public static SyncCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(decodeString(new byte[]{}, new byte[]{}));
                if (iInterface != null && iInterface instanceof SyncCallback) {
                    return (SyncCallback) iInterface;
                } else {
                    return new Proxy(binder);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString(new byte[]{}, new byte[]{});
            switch (code) {
                // Replies with the descriptor so a caller can check which interface it reached.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_cancel: {
                    // Checks the token that Proxy wrote with writeInterfaceToken before any
                    // argument is read.
                    data.enforceInterface(descriptor);
                    cancel();
                    return true;
                }
                case TRANSACTION_reportResult: {
                    data.enforceInterface(descriptor);
                    SyncResult syncResult;
                    // Reads the presence flag that Proxy wrote: 0 means null, and any other value
                    // means a SyncResult follows.
                    if (data.readInt() != 0) {
                        syncResult = SyncResult.CREATOR.createFromParcel(data);
                    } else {
                        syncResult = null;
                    }
                    reportResult(syncResult);
                    return true;
                }
                default:
                    // Codes other than these go to Binder's own onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements SyncCallback {

            /**
             * Set by SyncCallbackStub.setDefaultImpl and read through getDefaultImpl by every
             * Proxy.
             */
            public static SyncCallback sDefaultImpl;

            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Same XOR decoding as in SyncCallbackStub, kept as a separate copy inside Proxy.
             */
            public static String decodeString(byte[] str, byte[] key) {
                byte[] bytes = xorBytes(str, key);
                return new String(bytes, StandardCharsets.UTF_8);
            }

            private static byte[] xorBytes(byte[] a, byte[] b) {
                int xorLength = a.length;
                int keyLength = b.length;

                for (int i = 0, j = 0; i < Proxy.class.getName().length() + xorLength - Proxy.class.getName().length(); i++, j++) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    a[i] = (byte) (a[i] ^ b[j]);
                }

                return a;
            }

            public String getInterfaceDescriptor() {
                return decodeString(new byte[]{}, new byte[]{});
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void cancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString(new byte[]{}, new byte[]{}));
                    // FLAG_ONEWAY sends without waiting, so no reply parcel is passed and nothing
                    // is read back.
                    boolean _status = remote.transact(SyncCallbackStub.TRANSACTION_cancel, _data, null, FLAG_ONEWAY);
                    // A false status falls back to the default implementation when one is set;
                    // otherwise the call ends with no further action.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().cancel();
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void reportResult(SyncResult syncResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString(new byte[]{}, new byte[]{}));
                    // The flag comes first so the stub can tell null from a real SyncResult.
                    if (syncResult != null) {
                        _data.writeInt(1);
                        syncResult.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(SyncCallbackStub.TRANSACTION_reportResult, _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().reportResult(syncResult);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
