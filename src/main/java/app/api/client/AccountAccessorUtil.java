package app.api.client;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Reads the account behind an AccountAccessor under this process's own identity.
 */
public final class AccountAccessorUtil
{
    /**
     * Null for a null accessor, or when the remote side fails.
     */
    @Nullable
    public static Account getAccountSafe(@Nullable final AccountAccessor accessor)
    {
        if (accessor == null)
            return null;

        final long identity = Binder.clearCallingIdentity();
        try
        {
            return accessor.getAccount();
        }
        catch (RemoteException e)
        {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        }
        finally
        {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
