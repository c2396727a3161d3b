package app.sequence;

import java.util.Iterator;

import app.checks.ServiceConnectionApi;

import app.functions.Transformer;

import app.markers.MappedMarker;

/**
 * Lazy view: values are transformed one at a time as the iterator is advanced, never stored.
 */
public final class MappedSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Transformer<T, R> transformer;

    /**
     * Null sequence or transformer is rejected here rather than on first iteration.
     */
    public MappedSequence(Sequence<? extends T> sequence, Transformer<? super T, ? extends R> transformer) {
        ServiceConnectionApi.checkParameterNotNull(sequence, "sequence");
        ServiceConnectionApi.checkParameterNotNull(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Transformer<T, R>) transformer;
    }

    public static final Sequence getSequence(app.sequence.MappedSequence $this) {
        return $this.sequence;
    }

    public static final Transformer getTransformer(app.sequence.MappedSequence $this) {
        return $this.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappedIterator implements Iterator<R>, MappedMarker {
            /**
             * Each iterator() call opens a fresh source iterator, so the view can be walked
             * repeatedly.
             */
            public final Iterator<T> iterator = MappedSequence.getSequence(MappedSequence.this).iterator();

            @Override
            public boolean hasNext() {
                // Same element count as the source; mapping never skips values.
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs again on every next(), so repeated iteration repeats its
                // calls.
                return (R) MappedSequence.getTransformer(MappedSequence.this).transform(iterator.next());
            }

            @Override
            public void remove() {
                // Read-only: removal always throws, even when the source iterator supports it.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator();
    }
}
