package api.client;

/**
 * Disconnects the client of a finished sign-out on the manager's handler thread.
 */
public final class ConnectionDispatchRunnable implements Runnable {
  public final ConnectionListener listener;

  public ConnectionDispatchRunnable(ConnectionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    ApiConnectionManager.connectionOf(listener.callback).disconnect();
  }
}
