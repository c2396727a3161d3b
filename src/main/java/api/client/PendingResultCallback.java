/*
 * Declares a single callback that receives a BasePendingResult when one is handed over.
 */
package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Receives pending results.
 */
public interface PendingResultCallback {
  void onPendingResult(BasePendingResult<?> pendingResult);
}
