package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * CONNECTION_LOST uses status code 8, the same code buildStatus gives remote failures. The empty
 * array is shared.
 */
public final class ConnectionStatus {
  public static final BasePendingResult<?>[] EMPTY_PENDING_RESULTS = new BasePendingResult<?>[0];

  /**
   * The generic status used for connection failures while a request is in progress.
   */
  public static final Status CONNECTION_LOST =
      new Status(8, "The connection to Google Play services was "
          + "lost");
}
