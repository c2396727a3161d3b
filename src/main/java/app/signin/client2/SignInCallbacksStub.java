/*
 * Receiving end of the sign-in callback Binder: it registers the callback descriptor, and for each
 * recognized code it decodes the arguments with ParcelUtils.readParcelable, calls the matching
 * callback and reports success in the reply.
 */
package app.signin.client2;

import app.ipc.ParcelUtils;
import app.ipc.BinderStub;

import android.os.Parcel;
import android.os.RemoteException;

import app.api.result.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Routes each incoming transaction code to its callback.
    @Override
    public boolean onCustomTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Mapping: 3 onConnected, 4 onRevokeAccess, 6 onSignOut, 7 onSignInCompleted, 8
        // onResolveAccount; any other code, such as 5, returns false and writes nothing to the
        // reply.
        if (i != 3) {
            if (i != 4) {
                if (i == 6) {
                    onSignOut(ParcelUtils.readParcelable(data, Status.CREATOR));
                } else if (i == 7) {
                    // Java evaluates arguments left to right, so the Status is read before the
                    // account, which must match the order the sender wrote them.
                    onSignInCompleted(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR));
                } else if (i != 8) {
                    return false;
                } else {
                    onResolveAccount(ParcelUtils.readParcelable(data, SignInResponse.CREATOR));
                }
            } else {
                onRevokeAccess(ParcelUtils.readParcelable(data, Status.CREATOR));
            }
        } else {
            onConnected(ParcelUtils.readParcelable(data, ConnectionResult.CREATOR), ParcelUtils.readParcelable(data, IntentResult.CREATOR));
        }
        // Lets the caller's readException return normally.
        reply.writeNoException();
        return true;
    }
}
