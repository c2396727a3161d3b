package api.client;

import android.os.Handler;

/**
 * Hands each foreground change of {@link ForegroundTracker} to the manager's handler as message
 * 1.
 */
public final class ForegroundListener implements ForegroundTracker.ForegroundListener {
  public final ApiConnectionManager manager;

  public ForegroundListener(ApiConnectionManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onForegroundChanged(boolean inBackground) {
    Handler handler = ApiConnectionManager.getHandler(manager);
    handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(inBackground)));
  }
}
