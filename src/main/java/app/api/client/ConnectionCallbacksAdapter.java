package app.api.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.api.internal.ConnectionCallbacks;

/**
 * Adapts ServiceClient callbacks to the internal interface: a status change becomes a suspension,
 * and a received bundle becomes a connection.
 */
public final class ConnectionCallbacksAdapter implements ServiceClient.BaseConnectionCallbacks
{
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(final ConnectionCallbacks delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onStatusChanged(final int status)
    {
        this.delegate.onConnectionSuspended(status);
    }

    @Override
    public final void onBundleReceived(@Nullable final Bundle bundle)
    {
        this.delegate.onConnected(bundle);
    }
}
