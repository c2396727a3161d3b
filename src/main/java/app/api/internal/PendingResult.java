/*
 * Abstract result type whose only member is StatusCallback, called with the completion Status.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onComplete(Status status);

    }

}
