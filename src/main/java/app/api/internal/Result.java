package app.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Anything produced by an operation that reports a Status.
 */
public interface Result {
  /* Returns the status of the operation that produced this result. */
  public abstract Status getStatus();
}
