package api.client;

import app.api.internal.Api;

/**
 * Holds the call registered for an API.
 */
public final class ApiManagerHolder {
  /**
   * Found through an ObjectKey in a client state's holder map.
   */
  public ApiCallBase<Api.ClientKey, ?> registry;
}
