/*
 * Receiver of sign-in events from a remote service; every method declares RemoteException because
 * calls may cross a Binder, and SignInCallbacksStub maps transaction codes 3, 4, 6, 7 and 8 onto
 * these five methods.
 */
package app.signin.client2;

import android.os.IInterface;
import android.os.RemoteException;

import app.api.result.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onConnected(ConnectionResult connectionResult, IntentResult intentResult) throws RemoteException;

    void onResolveAccount(SignInResponse signInResponse) throws RemoteException;

    void onRevokeAccess(Status status) throws RemoteException;

    void onSignInCompleted(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException;

    void onSignOut(Status status) throws RemoteException;
}
