package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * <p>Manages an API call and any results returned to it.
 * <p>Call {@link #execute(ApiConnectionManager.ClientState)} to run it; failures are reported
 * through {@link #setFailure(Status)} and {@link #setException(RuntimeException)}, and results
 * are registered with {@link #registerResult(PendingResultRegistry, boolean)}.
 */
public abstract class ApiCallHandler {

  /**
   * Identifies the API this call belongs to. It is fixed at construction.
   */
  public final int apiId;

  /**
   * Creates an ApiCallHandler that is associated with the given API.
   */
  public ApiCallHandler(int apiId) {
    this.apiId = apiId;
  }

  /**
   * Runs this call with the given clientState.
   *
   * @param clientState the client used to make this call to the API.
   * @throws DeadObjectException if the calling client needs to reconnect.
   */
  public abstract void execute(ApiConnectionManager.ClientState<?> clientState)
      throws DeadObjectException;

  /**
   * Registers an Api call result with the client.
   *
   * @param registry for notification about registered results.
   * @param signOutFails whether a sign-out fails the registered results.
   */
  public abstract void registerResult(
      @NonNull PendingResultRegistry registry, boolean signOutFails);

  /**
   * @param status the failure to set in the Task
   */
  public abstract void setFailure(@NonNull Status status);

  /**
   * Sets the exception in the Task which will cause it to return to waiting listeners.
   */
  public abstract void setException(@NonNull RuntimeException exception);

  /**
   * Builds a Status from a RemoteException.
   */
  public static Status buildStatus(RemoteException remoteException) {
    // Example: on API 21 or later, a TransactionTooLargeException with message "size" gives status
    // 8 with "TransactionTooLargeException: size". Below Lollipop the prefix is left out. A null
    // message appends "null".
    StringBuilder stringBuilder = new StringBuilder();
    if (PlatformVersion.isAtLeastLollipop()
        && remoteException instanceof TransactionTooLargeException) {
      stringBuilder.append("TransactionTooLargeException: ");
    }
    stringBuilder.append(remoteException.getLocalizedMessage());
    return new Status(8, stringBuilder.toString());
  }

  /**
   * Builds a status out of the given RemoteException.
   */
  public static Status statusFromRemoteException(RemoteException remoteException) {
    // Gives the same Status as buildStatus.
    return buildStatus(remoteException);
  }
}
