package app.api.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.api.internal.ConnectionCallbacks;

/**
 * Passes ServiceClient callbacks on to the internal interface: a suspension with its cause, and a
 * connection with its bundle.
 */
public final class ConnectionCallbacksAdapter implements ServiceClient.BaseConnectionCallbacks
{
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(final ConnectionCallbacks delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionSuspended(final int status)
    {
        this.delegate.onConnectionSuspended(status);
    }

    @Override
    public final void onConnected(@Nullable final Bundle bundle)
    {
        this.delegate.onConnected(bundle);
    }
}
