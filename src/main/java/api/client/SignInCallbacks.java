package api.client;

import app.api.client.AccountAccessor;

import app.api.result.ConnectionResult;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Receives the outcome of a sign-in.
 */
@WorkerThread
public interface SignInCallbacks {

  /**
   * Called when sign-in has successfully completed, with the account and signed scopes.
   */
  void onSignInSuccess(AccountAccessor accountAccessor, Set<Scope> signedScopes);

  /**
   * Called when sign-in has failed for some reason, which is passed in the connection result.
   */
  void onSignInFailure(ConnectionResult connectionResult);
}
