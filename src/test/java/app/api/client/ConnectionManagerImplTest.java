/*
 * Checks ConnectionManagerImpl's binding rules against Robolectric's shadow of the application.
 * Several connections to one service key share a single platform bind. The last unbind releases
 * that bind only after idleDelay on the main looper. A bind the host never answers is reported as
 * a disconnect after bindDelay. Binding twice or unbinding an unknown connection throws
 * IllegalStateException. Recorder counts the callbacks each connection gets, and idle advances the
 * main looper's clock so the delayed messages fire.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test binds to this one key, so all their connections land on the same shared binding.
     */
    private final ConnectionManager.ServiceKey key = new ConnectionManager.ServiceKey("test.service.START", "com.google.android.gms", 129);

    /**
     * Counts connects and disconnects and keeps the last component reported lost, so the tests can
     * assert exactly how many callbacks a connection received.
     */
    static final class Recorder implements ServiceConnection {
        int connected;
        int disconnected;
        ComponentName lost;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            connected++;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            disconnected++;
            lost = name;
        }
    }

    /**
     * idleFor runs the tasks that fall due within the span, so idle(d - 1) followed by idle(1)
     * puts the check exactly at a delay d.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void connectionsToOneKeyShareOneBindUntilTheLastUnbindIdles() {
        ConnectionManagerImpl manager = new ConnectionManagerImpl(app);
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        assertTrue(manager.bind(key, a, "a"));
        assertTrue(manager.bind(key, b, "b"));
        idle(0);
        // Two connections give one platform bind, and both recorders hear of the connection.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(1, a.connected);
        assertEquals(1, b.connected);

        manager.unbind(key, a, "a");
        manager.unbind(key, b, "b");
        // Binding again within the idle delay keeps the binding and is told at once.
        manager.bind(key, a, "a");
        assertEquals(2, a.connected);
        idle(manager.idleDelay);
        // A full idleDelay passes with nothing unbound, because the rebind took the binding back
        // before the delayed unbind could run.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());

        manager.unbind(key, a, "a");
        // At idleDelay - 1 ms the binding still stands, and the final 1 ms makes exactly one
        // unbind happen.
        idle(manager.idleDelay - 1);
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        idle(1);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void bindTimeoutReportsADisconnect() {
        // A host that accepts the bind and never answers.
        Context silent = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                // Returning itself makes calls on the application context reach this wrapper's
                // bindService as well.
                return this;
            }

            @Override
            public boolean bindService(Intent service, ServiceConnection connection, int flags) {
                // Reports success but never calls the connection back, so only the manager's
                // timeout can end the wait.
                return true;
            }
        };
        ConnectionManagerImpl manager = new ConnectionManagerImpl(silent);
        Recorder a = new Recorder();
        assertTrue(manager.bind(key, a, "a"));
        // With bindDelay as the timeout, no disconnect is seen one millisecond before it, and
        // exactly one is seen at it.
        idle(manager.bindDelay - 1);
        assertEquals(0, a.disconnected);
        idle(1);
        assertEquals(1, a.disconnected);
        // The host never gave a component, so the lost name is built from the key's package and
        // the class name unknown.
        assertEquals(new ComponentName("com.google.android.gms", "unknown"), a.lost);
    }

    @Test
    public void bindingTwiceOrUnbindingAStrangerThrows() {
        ConnectionManagerImpl manager = new ConnectionManagerImpl(app);
        Recorder a = new Recorder();
        manager.bind(key, a, "a");
        // A second bind of the same connection to the same key is rejected.
        try {
            manager.bind(key, a, "a");
            fail();
        } catch (IllegalStateException expected) {
        }
        // A connection never bound to the key cannot be unbound.
        try {
            manager.unbind(key, new Recorder(), "b");
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
