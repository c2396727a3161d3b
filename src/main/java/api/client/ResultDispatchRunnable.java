/*
 * Wraps a client state so that posting this runnable calls ApiConnectionManager.dispatchConnected
 * on whichever thread runs it.
 */
package api.client;

public final class ResultDispatchRunnable implements Runnable {
  /**
   * Runs ClientState.handleConnected on whichever thread executes this runnable.
   */
  public final ApiConnectionManager.ClientState callback;

  public ResultDispatchRunnable(ApiConnectionManager.ClientState callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    ApiConnectionManager.dispatchConnected(callback);
  }
}
