/*
 * Checks how TaskCompletionSource completes its task. Listeners added before completion run once
 * when the result is set, and listeners added afterwards run at once. Later setResult or
 * setException calls throw IllegalStateException, while the try variants return false and leave
 * the first outcome in place.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TaskCompletionSourceTest {
    @Test
    public void resultReachesQueuedAndLateListenersOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<Object> seen = new ArrayList<>();
        source.task.addOnCompleteListener(task -> seen.add(((TaskImpl<String>) task).getResult()));
        assertTrue(seen.isEmpty());

        source.setResult("done");
        // A listener added after completion runs straight away on this thread, before the size
        // assertion below.
        source.task.addOnCompleteListener(task -> seen.add("late"));

        assertEquals(2, seen.size());
        assertEquals("done", seen.get(0));
        assertEquals("late", seen.get(1));
        // A failing trySetException must not replace the result, so getException stays null.
        assertFalse(source.trySetException(new Exception("too late")));
        assertNull(source.task.getException());
        try {
            source.setResult("again");
            fail();
        } catch (IllegalStateException expected) {
        }
        // The rejected setResult notified no listener, so the count is still two.
        assertEquals(2, seen.size());
    }

    @Test
    public void exceptionCompletesTheTask() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Exception failure = new Exception("failed");
        assertTrue(source.trySetException(failure));
        assertTrue(source.task.isComplete());
        assertSame(failure, source.task.getException());
        assertFalse(source.trySetResult("ok"));
        try {
            source.setException(new Exception("again"));
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
