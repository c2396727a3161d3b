/*
 * Runs one sign-in attempt at a time and reports its outcome to SignInCallbacks. startSignIn
 * builds a client on the handler's looper and registers this object as both its connection
 * callbacks and its failure listener. A response that arrives on a binder thread goes through
 * onResolveAccount, which wraps it in a SignInResponseRunnable and posts it to the handler, ending
 * in handleSignInResponse. The callbacks field is assigned only in startSignIn, so failure and
 * response handling assume that startSignIn has already run.
 */
package api.client;

import app.api.client.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import app.api.client.ResolveAccountResponse;

import app.api.internal.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;

import app.api.result.ConnectionResult;

import app.signin.client.SignInClient;
import app.signin.client.SignInClientFactory;
import app.signin.client.SignInOptions;

import app.signin.client2.SignInCallbacksAdapter;
import app.signin.client2.SignInResponse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Coordinates a sign-in through a {@link SignInClient} and reports the outcome to
 * {@link SignInCallbacks}.
 * <p/>
 * Responses arriving on a binder thread are posted to the given {@link Handler}.
 */
public final class SignInCoordinator
    extends SignInCallbacksAdapter implements ConnectionCallbacks, OnConnectionFailedListener {

  /**
   * The three-argument constructor reads this static, non-final field, so reassigning it changes
   * the builder used by coordinators created afterward.
   */
  public static Api.ClientBuilder<? extends SignInClient, SignInOptions> DEFAULT_CLIENT_BUILDER =
      SignInClientFactory.CLIENT_BUILDER;
  public final Handler handler;
  public final Context context;
  public final Api.ClientBuilder<? extends SignInClient, SignInOptions> builder;
  public ClientSettings clientSettings;
  /**
   * Null until startSignIn. onConnectionSuspended, onConnected and handleSignInResponse call it
   * without a null check.
   */
  public SignInClient signInClient;
  /**
   * Read once from clientSettings in the constructor. A null or empty set makes startSignIn post a
   * runnable instead of starting the request directly.
   */
  public Set<Scope> scopes;
  public SignInCallbacks callbacks;

  @WorkerThread
  public SignInCoordinator(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
    this(context, handler, clientSettings, SignInCoordinator.DEFAULT_CLIENT_BUILDER);
  }

  @WorkerThread
  public SignInCoordinator(
      Context context,
      Handler handler,
      @NonNull ClientSettings clientSettings,
      Api.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder) {
    this.context = context;
    this.handler = handler;
    // checkNotNull throws with this message when clientSettings is null, and otherwise returns it
    // for assignment.
    this.clientSettings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
    this.scopes = clientSettings.getScopes();
    builder = clientBuilder;
  }

  public static SignInCallbacks getCallbacks(SignInCoordinator signInCoordinator) {
    return signInCoordinator.callbacks;
  }

  /**
   * Static entry point that SignInResponseRunnable.run uses to reach handleSignInResponse.
   */
  public static void dispatchSignInResponse(SignInCoordinator coordinator, SignInResponse response) {
    coordinator.handleSignInResponse(response);
  }

  @Override
  @WorkerThread
  public final void onConnectionSuspended(int cause) {
    signInClient.disconnect();
  }

  @Override
  @WorkerThread
  public final void onConnected(@Nullable Bundle bundle) {
    // Once connected, this object registers itself to receive sign-in responses through
    // onResolveAccount.
    signInClient.setCallbacks(this);
  }

  @Override
  @WorkerThread
  public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    callbacks.onSignInFailure(connectionResult);
  }

  @Override
  @BinderThread
  public final void onResolveAccount(SignInResponse response) {
    // Posting moves handling off the binder thread and onto the thread of the handler's looper.
    handler.post(new SignInResponseRunnable(this, response));
  }

  @WorkerThread
  public final void handleSignInResponse(SignInResponse response) {
    ConnectionResult connectionResult = response.getConnectionResult();
    if (connectionResult.isSuccess()) {
      // A successful outer result still needs a successful resolve-account result before sign-in
      // is reported as a success.
      ResolveAccountResponse resolveAccount = response.getResolveAccountResponse();
      connectionResult = resolveAccount.getConnectionResult();
      if (connectionResult.isSuccess()) {
        callbacks.onSignInSuccess(resolveAccount.getAccountAccessor(), scopes);
      } else {
        // The capacity of 48 is the exact length of the message prefix below, so only the result's
        // text adds to it.
        String valueOf = String.valueOf(connectionResult);
        Log.wtf("SignInCoordinator",
            new StringBuilder(valueOf.length() + 48).append(
                "Sign-in succeeded with resolve account failure: ").append(valueOf).toString(),
            new Exception());
        callbacks.onSignInFailure(connectionResult);
      }
    } else {
      callbacks.onSignInFailure(connectionResult);
    }
    // Disconnects after every outcome, whether success or failure.
    signInClient.disconnect();
  }

  /**
   * Initializes the {@link SignInClient} and starts a sign-in request.
   */
  @WorkerThread
  public final void startSignIn(SignInCallbacks callbacks) {
    if (signInClient != null) {
      // Disconnects any client from an earlier attempt before it is replaced.
      signInClient.disconnect();
    }
    // The session id is this coordinator's identity hash, so repeated attempts by the same
    // coordinator reuse one id.
    clientSettings.setSessionId(System.identityHashCode(this));
    Looper looper = handler.getLooper();
    signInClient = builder.buildClient(context, looper,
        clientSettings, clientSettings.getSignInOptions(), this, this);
    this.callbacks = callbacks;
    // For example, when the scopes are empty, no request starts here, and a SignInConnectRunnable
    // is posted to the handler instead.
    if (scopes != null && !scopes.isEmpty()) {
      signInClient.startSignIn();
    } else {
      handler.post(new SignInConnectRunnable(this));
    }
  }

  public final void disconnect() {
    // Does nothing if startSignIn has not yet built a client.
    if (signInClient != null) {
      signInClient.disconnect();
    }
  }
}
