/*
 * Extends Sequence with take, which returns another Sequence for a given int.
 */
package app.sequence;

public interface TakeableSequence<T> extends Sequence<T> {
    Sequence<T> take(int n);
}
