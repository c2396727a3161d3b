/*
 * Adapts an OnConnectionFailedListener to the service client's failure callback type by passing
 * each failure result to the wrapped listener unchanged.
 */
package app.api.client;

import app.api.internal.OnConnectionFailedListener;
import app.api.result.ConnectionResult;

import androidx.annotation.NonNull;

public final class ConnectionFailedWrapper implements ServiceClient.OnConnectionFailedCallback {
   public final OnConnectionFailedListener listener;

   public ConnectionFailedWrapper(OnConnectionFailedListener onConnectionFailedListener) {
      this.listener = onConnectionFailedListener;
   }

   @Override
   public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
      this.listener.onConnectionFailed(connectionResult);
   }
}
