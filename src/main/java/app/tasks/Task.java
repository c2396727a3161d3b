/*
 * Empty abstract type passed to completion listeners by ListenerQueue.dispatch.
 */
package app.tasks;

public abstract class Task<TResult> {
}
