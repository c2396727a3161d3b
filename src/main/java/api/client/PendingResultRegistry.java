package api.client;

import app.api.internal.StatusException;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds pending results and tasks weakly so they can be failed when the connection changes.
 */
public final class PendingResultRegistry {

  /**
   * A mapping of pending results to whether they are also failed by {@link #cancelNonForced()}.
   */
  public final Map<BasePendingResult<?>, Boolean> pendingResults =
      Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

  /**
   * Task-based counterpart of pendingResults. The Boolean decides whether cancelNonForced also
   * fails the entry.
   */
  public final Map<TaskCompletionSource<?>, Boolean> clientResults =
      Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

  /**
   * Returns if there are pending results that might need to be canceled or set as failed.
   */
  public final boolean hasPending() {
    // Keys are weak, so entries disappear once a result is unreferenced elsewhere. This can turn
    // false without any removal here.
    return !pendingResults.isEmpty() || !clientResults.isEmpty();
  }

  /**
   * Fails the results flagged for cancellation with the sign-out status.
   */
  public final void cancelNonForced() {
    cancelPending(false, ApiConnectionManager.signOutStatus);
  }

  /**
   * Fails all held results with the connection-lost status.
   */
  public final void cancelAllForced() {
    cancelPending(true, ConnectionStatus.CONNECTION_LOST);
  }

  /**
   * With cancelAll, every held entry is failed. Otherwise only entries mapped to TRUE are failed.
   * Entries are not removed.
   */
  public final void cancelPending(boolean cancelAll, Status status) {
    // Copy the maps so they can be iterated outside their locks.
    Map<BasePendingResult<?>, Boolean> pendingResults;
    Map<TaskCompletionSource<?>, Boolean> clientResults;
    // Iterating a synchronizedMap requires its lock. The strong HashMap copy also keeps keys from
    // being collected during the loops and lets completions re-enter the maps.
    synchronized (this.pendingResults) {
      pendingResults = new HashMap<>(this.pendingResults);
    }
    synchronized (this.clientResults) {
      clientResults = new HashMap<>(this.clientResults);
    }
    for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResults.entrySet()) {
      if (cancelAll || entry.getValue()) {
        entry.getKey().zab(status);
      }
    }
    for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : clientResults.entrySet()) {
      if (cancelAll || entry.getValue()) {
        // trySetException leaves an already completed task unchanged, so failing it twice has no
        // effect.
        entry.getKey().trySetException(new StatusException(status));
      }
    }
  }
}
