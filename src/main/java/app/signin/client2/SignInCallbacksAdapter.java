/*
 * Callback receiver whose methods all do nothing; four are final, leaving onResolveAccount as the
 * only one a subclass can override, while the stub still acknowledges each handled transaction
 * with writeNoException.
 */
package app.signin.client2;

import app.api.result.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksAdapter extends SignInCallbacksStub {
    @Override
    public final void onSignInCompleted(Status status, GoogleSignInAccount googleSignInAccount) {
    }

    @Override
    public final void onSignOut(Status status) {
    }

    @Override
    public final void onRevokeAccess(Status status) {
    }

    @Override
    public final void onConnected(ConnectionResult connectionResult, IntentResult intentResult) {
    }

    @Override
    public void onResolveAccount(SignInResponse signInResponse) {
    }
}
