/*
 * Checks that MappedSequence applies its function lazily, one element per next call, and walks the
 * source again for each new iterator. It also checks that the iterator rejects remove and that a
 * null source fails with a message naming the sequence argument.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class MappedSequenceTest {
    @Test
    public void mapsLazilyOnEachWalk() {
        List<Integer> calls = new ArrayList<>();
        Sequence<Integer> source = () -> Arrays.asList(1, 2, 3).iterator();
        MappedSequence<Integer, String> mapped = new MappedSequence<>(source, value -> {
            calls.add(value);
            return "#" + value;
        });
        Iterator<String> iterator = mapped.iterator();
        // Creating the iterator maps nothing; the first next maps exactly one value.
        assertEquals(0, calls.size());
        assertEquals("#1", iterator.next());
        assertEquals(1, calls.size());

        List<String> all = new ArrayList<>();
        // A fresh iterator starts the source again from the start and yields all three mapped
        // values, whatever position the earlier iterator is at.
        mapped.iterator().forEachRemaining(all::add);
        assertEquals(Arrays.asList("#1", "#2", "#3"), all);
        try {
            // The first iterator, already advanced once, still refuses remove.
            iterator.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void rejectsNullArguments() {
        try {
            new MappedSequence<Integer, String>(null, value -> "x");
            fail();
        } catch (NullPointerException expected) {
            assertEquals(true, expected.getMessage().contains("sequence"));
        }
    }
}
