package api.client;

import app.api.result.Feature;

import app.tasks.TaskCompletionSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A call that removes the holder registered under a key, completing with {@code false} when
 * none is registered.
 */
public final class AvailabilityCheckCall extends TaskApiCall<Boolean> {
  public final ObjectKey<?> checkKey;

  /**
   * Creates a call for the given key and task.
   */
  public AvailabilityCheckCall(
      ObjectKey<?> checkKey,
      TaskCompletionSource<Boolean> taskCompletionSource) {
    // 4 becomes this call's apiId in ApiCallHandler.
    super(4, taskCompletionSource);
    this.checkKey = checkKey;
  }

  @Override
  public final void doExecute(ApiConnectionManager.ClientState<?> clientState) {
    // When no holder is registered under checkKey, the task completes with false. An already
    // completed task keeps its result.
    if (clientState.getHolders().remove(checkKey) != null) {
      clientState.notifyRemoved();
      throw null;
    }
    super.taskCompletionSource.trySetResult(Boolean.FALSE);
  }

  /**
   * Nothing to register, because the outcome is delivered only through the task.
   */
  @Override
  public final void registerResult(@NonNull PendingResultRegistry registry,
      boolean signOutFails) {
    // Do nothing.
  }

  /**
   * Returns null when no holder is registered under checkKey.
   */
  @Override
  @Nullable
  public final Feature[] getRequiredFeatures(
      ApiConnectionManager.ClientState<?> clientState) {
    ApiManagerHolder holder = clientState.getHolders().get(checkKey);
    if (holder != null) {
      throw null;
    }
    return null;
  }

  /**
   * Returns false when no holder is registered under checkKey.
   */
  @Override
  public final boolean isAvailable(ApiConnectionManager.ClientState<?> clientState) {
    ApiManagerHolder holder = clientState.getHolders().get(checkKey);
    if (holder != null) {
      throw null;
    }
    return false;
  }
}
