package api.client;

import app.signin.client2.SignInResponse;

/**
 * A Runnable to process a {@link SignInResponse} from a response to a sign-in request.
 * <p/>
 * This needs to be a Runnable since the response can come in on a binder thread.
 */
public final class SignInResponseRunnable implements Runnable {
  public final SignInCoordinator signInCoordinator;
  public final SignInResponse response;

  public SignInResponseRunnable(
      SignInCoordinator signInCoordinator,
      SignInResponse response) {
    this.signInCoordinator = signInCoordinator;
    this.response = response;
  }

  /**
   * Runs on the handler's thread, so handleSignInResponse uses callbacks and signInClient there
   * rather than on the binder thread.
   */
  @Override
  public final void run() {
    SignInCoordinator.dispatchSignInResponse(signInCoordinator, response);
  }
}
