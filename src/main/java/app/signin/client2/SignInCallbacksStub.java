package app.signin.client2;

import app.ipc.ParcelUtils;
import app.ipc.BinderStub;

import android.os.Parcel;

import app.api.result.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Receiving side of the callback interface. The descriptor must match the one the sender writes as
 * its interface token.
 */
public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Routes each incoming transaction code to its callback.
    @Override
    public boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Handled codes are 3, 4, 6, 7 and 8. Any other code returns false and leaves the reply
        // untouched.
        if (i != 3) {
            if (i != 4) {
                if (i == 6) {
                    onSignOut(ParcelUtils.readParcelable(parcel, Status.CREATOR));
                } else if (i == 7) {
                    // Status is read before the account, matching the order in which the sender
                    // writes them.
                    onSignInCompleted(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR));
                } else if (i != 8) {
                    return false;
                } else {
                    onResolveAccount(ParcelUtils.readParcelable(parcel, SignInResponse.CREATOR));
                }
            } else {
                onRevokeAccess(ParcelUtils.readParcelable(parcel, Status.CREATOR));
            }
        } else {
            onConnected(ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR), ParcelUtils.readParcelable(parcel, IntentResult.CREATOR));
        }
        // Written only after the callback returns, so an exception from a callback leaves no
        // success marker in the reply.
        parcel2.writeNoException();
        return true;
    }
}
