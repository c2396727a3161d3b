package api.client;

import app.api.internal.ApiManager;

/**
 * A call on its way to the handler (messages 4, 8 and 13), with the sign-out count taken when it
 * was sent.
 */
public final class PendingApiCall {
  public final ApiCallHandler call;
  public final int signOutCount;
  public final ApiManager<?> apiManager;

  public PendingApiCall(ApiCallHandler call, int signOutCount, ApiManager<?> apiManager) {
    this.call = call;
    this.signOutCount = signOutCount;
    this.apiManager = apiManager;
  }
}
