package api.client;

import app.api.result.Feature;

import androidx.annotation.Nullable;

/**
 * An API call that reports the features it requires and whether it can run on a client.
 */
public abstract class AvailabilityApiCall extends ApiCallHandler {

  /**
   * apiId is passed on to the handler.
   */
  public AvailabilityApiCall(int apiId) {
    super(apiId);
  }

  @Nullable
  public abstract Feature[] getRequiredFeatures(ApiConnectionManager.ClientState<?> clientState);

  /**
   * Reports whether this call can run on the given client state.
   */
  public abstract boolean isAvailable(ApiConnectionManager.ClientState<?> clientState);

}
