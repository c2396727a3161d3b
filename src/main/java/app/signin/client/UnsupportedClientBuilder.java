/*
 * Client builder that never builds a client: buildClient ignores its arguments and throws
 * NoSuchMethodError, an Error, so handlers that catch only Exception do not stop it.
 */
package app.signin.client;

import app.api.internal.Api;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;

import app.api.client.ClientSettings;

import android.content.Context;
import android.os.Looper;

public final class UnsupportedClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.ClientConnection buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
