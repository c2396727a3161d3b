/*
 * Carries the result of resolving an account as a safe-parcelable. It holds a version code, the
 * binder of an account accessor, a ConnectionResult and two flags, one for saving the default
 * account and one for whether resolution succeeded. getAccountAccessor turns the raw binder into
 * an AccountAccessor each time it is called, through AccountAccessorStub.asInterface.
 * writeToParcel writes the five values as fields 1 to 5 inside an object header, and CREATOR reads
 * them back in the same order.
 */
package app.api.client;

import app.api.result.ConnectionResult;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountResponse extends AbstractSafeParcelable
{
    public final int versionCode;
    /**
     * Kept as a raw binder so it can be written to the parcel unchanged; callers get a typed
     * accessor from getAccountAccessor.
     */
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;
    public boolean saveDefaultAccount;
    public boolean resolved;

    public ResolveAccountResponse(final int versionCode, final IBinder binder, final ConnectionResult connectionResult, final boolean saveDefaultAccount, final boolean resolved)
    {
        this.versionCode = versionCode;
        this.accountAccessorBinder = binder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.resolved = resolved;
    }

    public ConnectionResult getConnectionResult()
    {
        return this.connectionResult;
    }

    public AccountAccessor getAccountAccessor()
    {
        // Returns null when no binder is held, the in-process implementation when the binder has
        // one, and otherwise a fresh proxy on each call.
        return AccountAccessor.AccountAccessorStub.asInterface(this.accountAccessorBinder);
    }

    public boolean isResolved()
    {
        return this.resolved;
    }

    public boolean isSaveDefaultAccount()
    {
        return this.saveDefaultAccount;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof ResolveAccountResponse))
            return false;

        final ResolveAccountResponse response = (ResolveAccountResponse)obj;
        // Only the connection result and the accessor take part in the comparison; the version
        // code and both flags do not. connectionResult must be non-null here, or the call throws.
        return this.connectionResult.equals(response.connectionResult) && Objects.equal(this.getAccountAccessor(), response.getAccountAccessor());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags)
    {
        final int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // A null accessor binder is omitted from the parcel because writeNull is false.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.getConnectionResult(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.isSaveDefaultAccount());
        SafeParcelWriter.writeBoolean(parcel, 5, this.isResolved());
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR
            = new ResultCreator();
}
