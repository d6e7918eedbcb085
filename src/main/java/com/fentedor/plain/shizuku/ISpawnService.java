package com.fentedor.plain.shizuku;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for running commands in another process. Every proxy call is one-way, so results
 * come back only through ISpawnCallback.
 */
public interface ISpawnService extends IInterface {
    public static final String DESCRIPTOR = "com.fentedor.plain.shizuku.ISpawnService";

    void destroy() throws RemoteException;

    void spawnCommand(String str, ISpawnCallback iSpawnCallback);

    void stop(ISpawnCallback iSpawnCallback);

    public static abstract class Stub extends Binder implements ISpawnService {
        /**
         * Kept apart from the sequential codes, near the top of the user range: 16777215 - 100 =
         * 16777115. The sender and onTransact must use the same value.
         */
        static final int TRANSACTION_destroy = 16777115;
        static final int TRANSACTION_spawnCommand = 2;
        static final int TRANSACTION_stop = 3;

        public Stub() {
            attachInterface(this, ISpawnService.DESCRIPTOR);
        }

        public static ISpawnService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ISpawnService.DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof ISpawnService)) {
                return (ISpawnService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is checked only for user codes. The descriptor query code lies outside
            // this range.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ISpawnService.DESCRIPTOR);
            }
            if (code == 1598968902) {
                reply.writeString(ISpawnService.DESCRIPTOR);
                return true;
            } else if (code == 2) {
                // Reads must follow the proxy's write order: string first, then the callback
                // binder. A null binder yields a null callback.
                spawnCommand(data.readString(), ISpawnCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            } else if (code == 3) {
                stop(ISpawnCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            } else if (code == 16777115) {
                destroy();
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISpawnService {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.fentedor.plain.shizuku.ISpawnService
            public void destroy() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ISpawnService.DESCRIPTOR);
                    // One-way, so this returns before the service has torn anything down.
                    this.mRemote.transact(16777115, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return ISpawnService.DESCRIPTOR;
            }

            @Override // com.fentedor.plain.shizuku.ISpawnService
            public void spawnCommand(String str, ISpawnCallback iSpawnCallback) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken(ISpawnService.DESCRIPTOR);
                        obtain.writeString(str);
                        obtain.writeStrongInterface(iSpawnCallback);
                        // One-way, so this returns before the command runs. Completion arrives
                        // only through the callback's onFinished.
                        this.mRemote.transact(2, obtain, null, 1);
                    } finally {
                        obtain.recycle();
                    }
                } catch (Throwable throwable) {
                    // The transact RemoteException is checked, and this method does not declare
                    // it. It passes out unwrapped.
                    throw rethrow(throwable);
                }
            }

            @Override // com.fentedor.plain.shizuku.ISpawnService
            public void stop(ISpawnCallback iSpawnCallback) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken(ISpawnService.DESCRIPTOR);
                        obtain.writeStrongInterface(iSpawnCallback);
                        this.mRemote.transact(3, obtain, null, 1);
                    } finally {
                        obtain.recycle();
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions (such as RemoteException) from methods that do not declare them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * No-op fallback. asBinder returns null.
     */
    public static class Default implements ISpawnService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.fentedor.plain.shizuku.ISpawnService
        public void destroy() {
        }

        @Override // com.fentedor.plain.shizuku.ISpawnService
        public void spawnCommand(String str, ISpawnCallback iSpawnCallback) {
        }

        @Override // com.fentedor.plain.shizuku.ISpawnService
        public void stop(ISpawnCallback iSpawnCallback) {
        }
    }
}
