/*
 * Lazily applies a transformer function to each element of a source Sequence. Nothing is
 * transformed until iteration, and each call to the iterator's next pulls one source element and
 * maps it. Every iterator() call starts a fresh pass over the source. Removal is rejected, so the
 * resulting view is read-only.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappedSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public MappedSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public static final Sequence getSequence(app.sequence.MappedSequence $this) {
        return $this.sequence;
    }

    public static final Function1 getTransformer(app.sequence.MappedSequence $this) {
        return $this.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappedIterator implements Iterator<R>, KMappedMarker {
            /**
             * Each MappedIterator opens its own source iterator, so separate passes do not share a
             * position.
             */
            public final Iterator<T> iterator = MappedSequence.getSequence(MappedSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs on every call with no caching, so iterating twice invokes
                // it twice per element.
                return (R) MappedSequence.getTransformer(MappedSequence.this).invoke(iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator();
    }
}
