/*
 * Runs queued completion listeners against one task result, with at most one thread draining the
 * queue at a time.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult> {

    /**
     * While this is null, dispatch returns without doing anything.
     */
    @GuardedBy("lock")
    public Queue<OnCompleteListener<TResult>> listeners;
    @GuardedBy("lock")
    public boolean dispatching;
    public final Object lock = new Object();

    public final void dispatch(@NonNull Task<TResult> result) {
        OnCompleteListener<TResult> listener;
        // Only one caller drains the queue at a time; others return immediately.
        synchronized(lock) {
            if (listeners != null && !dispatching) {
                dispatching = true;
            } else {
                return;
            }
        }

        // Each listener is polled under the lock but called outside it. A listener that calls
        // dispatch again sees dispatching set and returns at once, and any listener it queued is
        // still drained by this loop.
        while(true) {
            synchronized(lock) {
                listener = listeners.poll();
                if (listener == null) {
                    dispatching = false;
                    return;
                }
            }

            listener.onComplete(result);
        }
    }
}
