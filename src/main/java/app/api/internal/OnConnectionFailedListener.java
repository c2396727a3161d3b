/*
 * Single callback receiving the non-null ConnectionResult of a failed connection.
 */
package app.api.internal;

import app.api.result.ConnectionResult;

import androidx.annotation.NonNull;

public interface OnConnectionFailedListener {
  void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
