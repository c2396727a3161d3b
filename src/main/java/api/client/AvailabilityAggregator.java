package api.client;

import app.api.internal.ApiManager;
import app.api.internal.AvailabilityException;

import app.api.result.ConnectionResult;

import app.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Collects availability results per API and completes a task once all have been recorded.
 */
public final class AvailabilityAggregator {
  public ArrayMap<ApiKey<?>, ConnectionResult> results;
  public ArrayMap<ApiKey<?>, String> packageNames;
  public TaskCompletionSource<Map<ApiKey<?>, String>> callback;
  /**
   * Must start at the number of expected reports. Every call decrements, even a repeat for the
   * same key, so duplicates can complete the task early.
   */
  public int pendingCount;
  public boolean hasFailure;

  /**
   * Expects one report for each distinct key of the given APIs.
   */
  public AvailabilityAggregator(Iterable<? extends ApiManager<?>> apiManagers) {
    results = new ArrayMap<>();
    packageNames = new ArrayMap<>();
    callback = new TaskCompletionSource<>();
    for (ApiManager<?> apiManager : apiManagers) {
      results.put(apiManager.getKey(), null);
    }
    pendingCount = results.size();
  }

  /**
   * Notifies the aggregator of availability for the API represented by the given key.
   */
  public final void recordResult(ApiKey<?> apiKey, ConnectionResult result, @Nullable String packageName) {
    results.put(apiKey, result);
    packageNames.put(apiKey, packageName);
    --pendingCount;
    if (!result.isSuccess()) {
      hasFailure = true;
    }
    // One failed result fails the whole task with all collected results. Otherwise the
    // packageNames map, which may hold null names, is the result.
    if (pendingCount == 0) {
      if (hasFailure) {
        AvailabilityException exception = new AvailabilityException(results);
        callback.setException(exception);
      } else {
        callback.setResult(packageNames);
      }
    }
  }

  public final Set<ApiKey<?>> getApiKeys() {
    return results.keySet();
  }
}
