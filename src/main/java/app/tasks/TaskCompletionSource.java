/*
 * Owns one TaskImpl, created with the source object, and passes each result or exception call to
 * it unchanged; the try variants return that task's boolean as is.
 */
package app.tasks;

import androidx.annotation.NonNull;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public void setException(@NonNull Exception e) {
        task.setException(e);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(@NonNull Exception e) {
        return task.trySetException(e);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

}
