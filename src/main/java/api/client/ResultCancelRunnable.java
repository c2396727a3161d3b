/*
 * Wraps a client state so that posting this runnable calls ApiConnectionManager.dispatchSuspended
 * on whichever thread runs it.
 */
package api.client;

public final class ResultCancelRunnable implements Runnable {
  /**
   * Runs ClientState.handleSuspended on whichever thread executes this runnable.
   */
  public final ApiConnectionManager.ClientState callback;

  public ResultCancelRunnable(ApiConnectionManager.ClientState callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    ApiConnectionManager.dispatchSuspended(callback);
  }
}
