package api.client;

import app.api.internal.StatusException;

import app.tasks.TaskCompletionSource;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * A call that returns a result using a TaskCompletionSource.
 */
public abstract class TaskApiCall<T> extends AvailabilityApiCall {
  public final TaskCompletionSource<T> taskCompletionSource;

  /**
   * apiId is passed on to the handler.
   */
  public TaskApiCall(
      int apiId, TaskCompletionSource<T> taskCompletionSource) {
    super(apiId);
    this.taskCompletionSource = taskCompletionSource;
  }

  /**
   * Runs this call with the given clientState and routes failures to the task.
   */
  @Override
  public final void execute(ApiConnectionManager.ClientState<?> clientState)
      throws DeadObjectException {
    // A DeadObjectException fails the task and is rethrown so the caller can reconnect. Other
    // RemoteExceptions become a failure status, and runtime exceptions go to the task unchanged.
    try {
      doExecute(clientState);
    } catch (DeadObjectException exception) {
      setFailure(ApiCallHandler.statusFromRemoteException(exception));
      throw exception;
    } catch (RemoteException exception) {
      setFailure(ApiCallHandler.statusFromRemoteException(exception));
    } catch (RuntimeException exception) {
      setException(exception);
    }
  }

  /**
   * Runs this call with the given clientState.
   *
   * @param clientState the client used to make this call to the API.
   */
  public abstract void doExecute(ApiConnectionManager.ClientState<?> clientState)
      throws RemoteException;

  /**
   * @param status the failure to set in the Task
   */
  @Override
  public void setFailure(@NonNull Status status) {
    // A task already completed is left unchanged.
    taskCompletionSource.trySetException(new StatusException(status));
  }

  @Override
  public void setException(@NonNull RuntimeException exception) {
    taskCompletionSource.trySetException(exception);
  }
}
