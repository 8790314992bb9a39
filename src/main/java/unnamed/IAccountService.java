/*
 * Defines a Binder IPC interface with three one-way calls, each carrying a callback binder and,
 * for one of them, a string, an account and a bundle. Stub is the receiving side: asInterface
 * returns the local object in the same process or wraps a remote binder in Proxy, and onTransact
 * reads each parcel and dispatches to the abstract methods. Proxy is the sending side: it writes
 * the interface token and arguments, in the order onTransact reads them, and calls transact with
 * FLAG_ONEWAY, falling back to a shared default implementation when transact returns false.
 * Descriptor strings come from an XOR helper at runtime. DefaultImpl does nothing.
 */
package unnamed;

import android.accounts.Account;
import android.content.ISyncAdapterUnsyncableAccountCallback;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface IAccountService extends android.os.IInterface {
  /**
   * This call is sent as transaction code 1 and carries only the callback binder.
   */
  void sendCallback(ISyncAdapterUnsyncableAccountCallback callback) throws RemoteException;

  /**
   * This call is sent as transaction code 3 and carries only the callback binder.
   */
  void sendResponse(SyncCallback callback) throws RemoteException;

  /**
   * This call is sent as transaction code 2. It carries the binder, the string, then the account
   * and bundle, each behind a presence flag.
   */
  void sendCallbackWithAccount(SyncCallback callback, String s, Account acc, Bundle data) throws RemoteException;

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IAccountService {
    /**
     * This is computed once at class load. The same xorString arguments are used by onTransact and
     * Proxy, so the token checks agree.
     */
    private static final String DESCRIPTOR = Stub.xorString(new byte[]{}, new byte[]{});

    /**
     * Proxy's transact calls and onTransact's cases must use these same codes; the declaration
     * order here differs from the numeric order.
     */
    static final int TRANSACTION_CALLBACK_WITH_ACCOUNT = 2;

    static final int TRANSACTION_CALLBACK_TWO = 3;

    static final int TRANSACTION_CALLBACK_ONE = 1;

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub() {
      // Registering the descriptor makes queryLocalInterface return this object within the same
      // process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IAccountService interface, generating a proxy if needed.
     */
    public static IAccountService asInterface(android.os.IBinder obj) {
      // A null binder yields null instead of a Proxy.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IAccountService))) {
        // In the same process the local object is returned directly, so calls skip parceling.
        return ((IAccountService) iin);
      }
      // A new Proxy is created on every call for a remote binder.
      return new Proxy(obj);
    }

    public static String xorString(byte[] compressed, byte[] salt) {
      // The input array is overwritten in place, then decoded as UTF-8.
      byte[] deXorBytes = xorBytes(compressed, salt);
      return new String(deXorBytes, StandardCharsets.UTF_8);
    }

    // XORs the bytes in place with the salt, repeating the salt as needed.
    private static byte[] xorBytes(byte[] bytes, byte[] salt) {
      int sourceLength = bytes.length;
      int repeatLength = salt.length;
      int x = 0;
      int y = 0;
      // Adding and then subtracting the class-name length cancels out, so the loop runs
      // bytes.length times.
      while (x < sourceLength + Stub.class.getName().length() - Stub.class.getName().length()) {
        // The salt repeats: with 5 bytes and a salt of length 2, salt indexes 0, 1, 0, 1, 0 are
        // used. An empty salt with non-empty bytes throws ArrayIndexOutOfBoundsException at
        // salt[0].
        if (y >= repeatLength) {
          y = 0;
        }
        bytes[x] = (byte) (bytes[x] ^ salt[y]);
        x++;
        y++;
      }
      return bytes;
    }

    /**
     * Returns the default implementation, if one was set.
     */
    public static IAccountService getDefaultImpl() {
      // This static field is shared by every Proxy.
      return Stub.Proxy.sDefaultImpl;
    }

    /**
     * Sets the default implementation for IAccountService methods
     */
    public static boolean setDefaultImpl(IAccountService defaultImpl) {
      // Once a value is set, any later call throws, even one with null. Null passed while unset
      // returns false and changes nothing.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException(xorString(new byte[]{}, new byte[]{}));
      }
      if ((defaultImpl) != null) {
        Stub.Proxy.sDefaultImpl = defaultImpl;
        return true;
      }
      return false;
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
      // The descriptor is recomputed on every incoming transaction.
      String descriptor = xorString(new byte[]{}, new byte[]{});
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // This answers Binder's built-in descriptor query.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_CALLBACK_ONE: {
          // enforceInterface throws SecurityException if the caller's interface token does not
          // match.
          data.enforceInterface(descriptor);
          ISyncAdapterUnsyncableAccountCallback callback;
          callback = ISyncAdapterUnsyncableAccountCallback.Stub.asInterface(data.readStrongBinder());
          // No reply is written because the proxy sends every call with FLAG_ONEWAY and a null
          // reply.
          this.sendCallback(callback);
          return true;
        }
        case TRANSACTION_CALLBACK_WITH_ACCOUNT: {
          data.enforceInterface(descriptor);
          SyncCallback callback;
          callback = SyncCallback.SyncCallbackStub.asInterface(data.readStrongBinder());
          String text;
          text = data.readString();
          android.accounts.Account account;
          // The read order must mirror Proxy's write order: binder, string, then a flag and
          // account, then a flag and bundle. A flag of 0 means null.
          if ((0 != data.readInt())) {
            account = android.accounts.Account.CREATOR.createFromParcel(data);
          } else {
            account = null;
          }
          android.os.Bundle extras;
          if ((0 != data.readInt())) {
            extras = android.os.Bundle.CREATOR.createFromParcel(data);
          } else {
            extras = null;
          }
          this.sendCallbackWithAccount(callback, text, account, extras);
          return true;
        }
        case TRANSACTION_CALLBACK_TWO: {
          data.enforceInterface(descriptor);
          SyncCallback callback;
          callback = SyncCallback.SyncCallbackStub.asInterface(data.readStrongBinder());
          this.sendResponse(callback);
          return true;
        }
        default: {
          // Unknown codes fall through to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Proxy implementation of IAccountService.
     */
    public static class Proxy implements IAccountService {
      public static IAccountService sDefaultImpl;
      private android.os.IBinder mRemote;

      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }

      /**
       * This helper behaves the same as Stub's copy and overwrites the input bytes in place.
       */
      public static String xorString(byte[] compressed, byte[] salt) {
        byte[] deXorBytes = xorBytes(compressed, salt);
        return new String(deXorBytes, StandardCharsets.UTF_8);
      }

      public String getInterfaceDescriptor() {
        return xorString(new byte[]{}, new byte[]{});
      }

      // XORs the bytes in place with the salt, repeating the salt as needed.
      private static byte[] xorBytes(byte[] bytes, byte[] salt) {
        int sourceLength = bytes.length;
        int repeatLength = salt.length;
        int x = 0;
        int y = 0;
        // As in Stub, the added and subtracted lengths cancel, so the loop covers every byte.
        while (x < sourceLength + Proxy.class.getName().length() - Proxy.class.getName().length()) {
          if (y >= repeatLength) {
            y = 0;
          }
          bytes[x] = (byte) (bytes[x] ^ salt[y]);
          x++;
          y++;
        }
        return bytes;
      }

      @Override
      public void sendCallback(ISyncAdapterUnsyncableAccountCallback aCallback) throws RemoteException {
        // The parcel comes from a pool and is recycled in finally, even if transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(xorString(new byte[]{}, new byte[]{}));
          // A null callback is written as a null binder, which onTransact reads back as null.
          _data.writeStrongBinder(((aCallback != null) ? (aCallback.asBinder()) : (null)));
          // With FLAG_ONEWAY the call returns without waiting for the remote side to run the
          // method.
          boolean _status =
              mRemote.transact(Stub.TRANSACTION_CALLBACK_ONE, _data, null,
                  android.os.IBinder.FLAG_ONEWAY);
          // When transact returns false, the call is redirected to the default implementation if
          // one is set. Because Proxy is nested in Stub, the unqualified getDefaultImpl here
          // resolves to Stub's.
          if (!_status && (getDefaultImpl() != null)) {
            getDefaultImpl().sendCallback(aCallback);
            return;
          }
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void sendResponse(SyncCallback pCallback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(xorString(new byte[]{}, new byte[]{}));
          _data.writeStrongBinder(((pCallback != null) ? (pCallback.asBinder()) : (null)));
          boolean _status =
              mRemote.transact(Stub.TRANSACTION_CALLBACK_TWO, _data, null,
                  IBinder.FLAG_ONEWAY);
          if (!_status && (Stub.getDefaultImpl() != null)) {
            Stub.getDefaultImpl().sendResponse(pCallback);
            return;
          }
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void sendCallbackWithAccount(SyncCallback callback, String s, Account acc, Bundle extras) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(xorString(new byte[]{}, new byte[]{}));
          _data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
          _data.writeString(s);
          // A 1 flag followed by the parcelable, or a lone 0, lets onTransact rebuild null
          // arguments.
          if ((acc != null)) {
            _data.writeInt(1);
            acc.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          if ((extras != null)) {
            _data.writeInt(1);
            extras.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status =
              mRemote.transact(Stub.TRANSACTION_CALLBACK_WITH_ACCOUNT, _data, null,
                  IBinder.FLAG_ONEWAY);
          if (!_status && (Stub.getDefaultImpl() != null)) {
            Stub.getDefaultImpl().sendCallbackWithAccount(callback, s, acc, extras);
            return;
          }
        } finally {
          _data.recycle();
        }
      }
    }
  }

  /**
   * Default implementation for IAccountService. Override this class for setting default implementation of methods of
   * IAccountService
   */
  class DefaultImpl implements IAccountService {

    /** {@inheritDoc} */
    @Override
    public void sendCallback(ISyncAdapterUnsyncableAccountCallback aCallback) throws RemoteException {
      // allow stub implementation
    }

    /** {@inheritDoc} */
    @Override
    public void sendResponse(SyncCallback pCallback) throws RemoteException {
      // allow stub implementation
    }

    /** {@inheritDoc} */
    @Override
    public void sendCallbackWithAccount(SyncCallback responseCallback, String str, Account account, Bundle data)
        throws RemoteException {
      // allow stub implementation
    }

    /**
     * For dummy return
     *
     * @return null
     */
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs this implementation, and its three call methods do nothing.
      return null;
    }
  }
}
