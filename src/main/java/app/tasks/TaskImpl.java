/*
 * Keeps completion state under lock and listeners under the queue's own lock. Dispatch runs only
 * after lock is released. Reads take the same lock, so a reader that sees complete also sees the
 * stored result or exception.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task behind a TaskCompletionSource. It completes once, with a result or an exception; a
 * second set call throws and a second trySet call returns false. Completion hands the task to every
 * listener queued in its ListenerQueue, and a listener added later runs at once.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();
    @GuardedBy("lock")
    public boolean complete;
    @GuardedBy("lock")
    public TResult result;
    @GuardedBy("lock")
    public Exception exception;

    /**
     * The listener is queued before the completion check. If the task finishes after the add, the
     * completing thread's dispatch finds it. If the task was already complete, this call
     * dispatches itself.
     */
    public final TaskImpl<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        synchronized (listenerQueue.lock) {
            // The deque is created lazily, when the first listener arrives.
            if (listenerQueue.listeners == null) {
                listenerQueue.listeners = new ArrayDeque<>();
            }
            listenerQueue.listeners.add(listener);
        }
        if (isComplete()) {
            listenerQueue.dispatch(this);
        }
        return this;
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Nullable
    public final TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Nullable
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Throws on a second completion; trySetResult is the variant that tolerates a race with
     * another completer.
     */
    public final void setResult(TResult value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(@NonNull Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            // Only the first caller of either trySet method gets past this check, so the trySet
            // methods never set both result and exception.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        // Listeners run without lock held, so a listener on another thread can read the task's
        // state without waiting on it.
        listenerQueue.dispatch(this);
        return true;
    }

    public final boolean trySetException(@NonNull Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        listenerQueue.dispatch(this);
        return true;
    }
}
