/*
 * Sign-in client connection that takes a SignInCallbacks receiver and can start sign-in.
 */
package app.signin.client;

import app.api.internal.Api;

import app.signin.client2.SignInCallbacks;

public interface SignInClient extends Api.ClientConnection {
    void setCallbacks(SignInCallbacks signInCallbacks);

    void startSignIn();
}
