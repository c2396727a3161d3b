/*
 * Builds the sign-in client connection by passing its context, looper, settings, options and both
 * connection listeners to SignInClientImpl.
 */
package app.signin.client;

import app.api.internal.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;

import app.api.client.ClientSettings;

import app.signin.client2.SignInClientImpl;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.ClientConnection buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be a SignInOptions or null, or this cast throws
        // ClassCastException; null falls back to the shared defaults.
        SignInOptions signInOptions = (SignInOptions) obj;
        if (signInOptions == null) {
            signInOptions = SignInOptions.DEFAULT_OPTIONS;
        }
        return new SignInClientImpl(context, looper, true, clientSettings, signInOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
