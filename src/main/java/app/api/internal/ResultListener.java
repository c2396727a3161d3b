/*
 * Callback that receives one non-null result R, which always carries a Status.
 */
package app.api.internal;

import androidx.annotation.NonNull;

public interface ResultListener<R extends Result> {
  void onResult(@NonNull R result);
}
