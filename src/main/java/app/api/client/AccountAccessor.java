/*
 * Defines a binder interface whose single call returns an Account, together with a stub base and a
 * client proxy. asInterface hands back the in-process implementation when the binder has one and
 * otherwise wraps the binder in a proxy. The proxy's getAccount sends transaction 2 with no
 * arguments beyond the request parcel, reads the Account from the reply and then recycles the
 * reply.
 */
package app.api.client;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;
import app.ipc.BinderStub;
import app.ipc.ParcelUtils;

public interface AccountAccessor extends IInterface
{
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends BinderStub implements AccountAccessor
    {
        public static AccountAccessor asInterface(final IBinder binder)
        {
            // A null binder gives a null accessor instead of a proxy.
            if (binder == null)
                return null;

            final IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface finds an implementation only when the binder lives in this
            // process, which avoids a needless round trip through a proxy.
            return (iface instanceof AccountAccessor) ? (AccountAccessor)iface : new AccountAccessorProxy(binder);
        }

        protected AccountAccessorStub()
        {
            super(DESCRIPTOR);
        }

        public static final class AccountAccessorProxy extends RemoteProxy implements AccountAccessor
        {
            public AccountAccessorProxy(final IBinder binder)
            {
                super(binder, DESCRIPTOR);
            }

            @Override
            public final Account getAccount() throws RemoteException
            {
                final Parcel parcel = this.transactAndReadException(2, this.createRequestParcel());
                final Account result = ParcelUtils.readParcelable(parcel, Account.CREATOR);
                // The Account has already been read into result, so the reply parcel can go back
                // to the pool.
                parcel.recycle();

                return result;
            }
        }
    }

    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";
}
