/*
 * Connection outcome callbacks: connected with an optional bundle, or suspended with a status.
 */
package app.api.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {

  void onConnected(@Nullable Bundle bundle);

  void onConnectionSuspended(int status);
}
