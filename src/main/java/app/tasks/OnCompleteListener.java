/*
 * Callback that ListenerQueue.dispatch calls once for each queued entry, passing the task.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);

}
