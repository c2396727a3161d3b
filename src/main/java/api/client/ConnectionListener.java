package api.client;

import app.api.client.ServiceClient;

/**
 * Forwards the client's finished sign-out to the manager's handler.
 */
public final class ConnectionListener implements ServiceClient.ConnectionLostListener {
  public final ApiConnectionManager.ClientState callback;

  public ConnectionListener(ApiConnectionManager.ClientState callback) {
    this.callback = callback;
  }

  @Override
  public final void onSignOutComplete() {
    // Posting moves sign-out handling off the reporting thread and onto the manager's
    // handler.
    ApiConnectionManager.getHandler(callback.manager).post(new ConnectionDispatchRunnable(this));
  }
}
