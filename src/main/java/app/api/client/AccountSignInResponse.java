/*
 * Holds the reply to an account sign-in as a safe-parcelable: a version code, the account, a
 * session id and an optional GoogleSignInAccount. writeToParcel writes these as fields 1 to 4
 * between beginObjectHeader and finishObjectHeader, which fill in the object's total length once
 * all fields are written. CREATOR rebuilds the object from the parcel, so its field ids must stay
 * in step with the ones written here.
 */
package app.api.client;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountSignInResponse extends AbstractSafeParcelable
{
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountSignInResponse(final int versionCode, final Account account, final int sessionId, final GoogleSignInAccount signInAccount)
    {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public AccountSignInResponse(final Account account, final int sessionId, final GoogleSignInAccount signInAccount)
    {
        // Callers that give no version get version 2, which writeToParcel sends as field 1.
        this(2, account, sessionId, signInAccount);
    }

    public int getSessionId()
    {
        return this.sessionId;
    }

    public Account getAccount()
    {
        return this.account;
    }
    
    @Nullable
    public GoogleSignInAccount getSignInAccount()
    {
        return this.signInAccount;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags)
    {
        final int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null account is left out of the parcel rather than written as an
        // empty entry.
        SafeParcelWriter.writeParcelable(parcel, 2, this.getAccount(), flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.getSessionId());
        // The sign-in account may be null, and like the account it is then omitted from the
        // parcel.
        SafeParcelWriter.writeParcelable(parcel, 4, this.getSignInAccount(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    public static final Parcelable.Creator<AccountSignInResponse> CREATOR
            = new SignInAccountCreator();
}
