package com.fentedor.plain.shizuku;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for reporting the end of a spawned command. The descriptor must match on both
 * ends, or enforceInterface rejects the call.
 */
public interface ISpawnCallback extends IInterface {
    public static final String DESCRIPTOR = "com.fentedor.plain.shizuku.ISpawnCallback";

    void onFinished(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements ISpawnCallback {
        static final int TRANSACTION_onFinished = 1;

        public Stub() {
            attachInterface(this, ISpawnCallback.DESCRIPTOR);
        }

        /**
         * An in-process binder returns the same object and skips parceling. A remote binder is
         * wrapped in a Proxy. Null in gives null out.
         */
        public static ISpawnCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ISpawnCallback.DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof ISpawnCallback)) {
                return (ISpawnCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes (1 to 0xFFFFFF) carry an interface token. System codes such as
            // the descriptor query below do not, so checking them would fail.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ISpawnCallback.DESCRIPTOR);
            }
            // IBinder.INTERFACE_TRANSACTION answers a descriptor query.
            if (code == 1598968902) {
                reply.writeString(ISpawnCallback.DESCRIPTOR);
                return true;
            } else if (code == 1) {
                onFinished(data.readString());
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISpawnCallback {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ISpawnCallback.DESCRIPTOR;
            }

            @Override // com.fentedor.plain.shizuku.ISpawnCallback
            public void onFinished(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ISpawnCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    // Flag 1 is FLAG_ONEWAY: no reply parcel, and remote failures are not seen
                    // here.
                    this.mRemote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    public static class Default implements ISpawnCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.fentedor.plain.shizuku.ISpawnCallback
        public void onFinished(String str) {
        }
    }
}
