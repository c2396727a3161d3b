package api.client;

import app.api.result.ConnectionResult;

/**
 * Answers a sign-in that has no scopes to request: it fails with code 4 (sign-in required).
 */
public final class SignInConnectRunnable implements Runnable {
  public final SignInCoordinator signInCoordinator;

  public SignInConnectRunnable(SignInCoordinator signInCoordinator) {
    this.signInCoordinator = signInCoordinator;
  }

  @Override
  public final void run() {
    SignInCoordinator.getCallbacks(signInCoordinator).onSignInFailure(new ConnectionResult(4));
  }
}
