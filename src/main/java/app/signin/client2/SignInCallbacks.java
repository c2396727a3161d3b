package app.signin.client2;

import android.os.IInterface;

import app.api.result.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Callbacks for sign-in events. Each method maps to one transaction code in SignInCallbacksStub.
 */
public interface SignInCallbacks extends IInterface {
    void onConnected(ConnectionResult connectionResult, IntentResult intentResult);

    void onResolveAccount(SignInResponse signInResponse);

    void onRevokeAccess(Status status);

    void onSignInCompleted(Status status, GoogleSignInAccount googleSignInAccount);

    void onSignOut(Status status);
}
