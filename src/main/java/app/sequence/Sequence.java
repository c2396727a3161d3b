package app.sequence;

import java.util.Iterator;

/**
 * A sequence whose values are provided through its [iterator] function.
 */
public interface Sequence<T> {
    /**
     * Returns an iterator over the elements of this sequence.
     */
    Iterator<T> iterator();
}
