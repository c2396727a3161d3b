/*
 * Pairs an ApiKey with a new Boolean TaskCompletionSource created in the constructor and exposes
 * both through getters.
 */
package api.client;

import app.tasks.TaskCompletionSource;

/**
 * Holds a result task together with its {@link ApiKey}.
 */
public final class TaskHolder {
  public TaskCompletionSource<Boolean> resultTask;
  public ApiKey<?> apiKey;

  public TaskHolder(ApiKey<?> apiKey) {
    this.apiKey = apiKey;
    // Each holder gets its own task, so completing one holder's task never affects another's.
    this.resultTask = new TaskCompletionSource<>();
  }

  public final TaskCompletionSource<Boolean> getResultTask() {
    return resultTask;
  }

  public final ApiKey<?> getApiKey() {
    return apiKey;
  }
}
