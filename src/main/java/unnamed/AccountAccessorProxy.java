/*
 * Client-side Binder proxy. getAccount sends a request holding only the interface token as
 * transaction code 2 through the wrapped binder, rethrows any remote exception recorded in the
 * reply, then reads an Account out of the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy implements AccountAccessor, IInterface {
    /**
     * Set by whoever creates the proxy. asBinder returns it, and getAccount sends its transaction
     * through it.
     */
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Account getAccount() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
        obtainAndWriteInterfaceToken.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(2, obtainAndWriteInterfaceToken, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            obtainAndWriteInterfaceToken.recycle();
        }
        Account account = (Account) ParcelUtils.createParcelable(obtain, Account.CREATOR);
        obtain.recycle();
        return account;
    }
}
