/*
 * Runs an AuthClient subclass against the fake Play services host installed by
 * PlayServices.install. The test instance is itself the ConnectionCallbacks and the
 * OnConnectionFailedListener, and it records onConnected and the failure result in fields. connect
 * builds a TestClient for a given service id, starts the connection and drains the main looper,
 * after which the fields and the client state can be checked. One test connects, calls through the
 * service and disconnects. The other asks for an id the host was not installed with and expects
 * the failure listener to get code 16.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import app.api.result.ConnectionResult;
import app.ipc.RemoteProxy;
import playservices.PlayServices;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest implements ConnectionCallbacks, OnConnectionFailedListener {
    static final String ACTION = "test.service.START";
    static final String DESCRIPTOR = "test.IService";
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean connected;
    private ConnectionResult failure;

    /**
     * Reaches the host through a RemoteProxy for DESCRIPTOR, on the main looper and with default
     * client settings.
     */
    static final class TestClient extends AuthClient<IInterface> {
        TestClient(Application app, int serviceId, ServiceClientTest test) {
            super(app, Looper.getMainLooper(), serviceId, new ClientSettings.Builder().build(), test, test);
        }

        @Override
        public IInterface createFromBinder(IBinder binder) {
            return new RemoteProxy(binder, DESCRIPTOR);
        }

        @Override
        public String getServiceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public String getStartServiceAction() {
            return ACTION;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        connected = true;
    }

    @Override
    public void onConnectionSuspended(int status) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        failure = connectionResult;
    }

    @Before
    public void freshManager() {
        ConnectionManager.instance = null;
    }

    private TestClient connect(int serviceId) {
        TestClient client = new TestClient(app, serviceId, this);
        // The adapter is an inner instance of the client, and the connection work it starts only
        // runs once the main looper is idled on the next line.
        client.connect(client.new ConnectionCallbackAdapter());
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    @Test
    public void clientConnectsThroughPlayServices() throws Exception {
        // The host is installed for id 7, the same id this client asks for.
        PlayServices.install(app, ACTION, 7, DESCRIPTOR);
        TestClient client = connect(7);
        assertTrue(connected);
        assertNull(failure);
        assertTrue(client.isConnected());
        // Reading the descriptor through the proxy's binder shows the call reached the host.
        assertEquals(DESCRIPTOR, client.getService().asBinder().getInterfaceDescriptor());
        client.disconnect();
        assertFalse(client.isConnected());
        // The platform unbind waits for the manager's idle delay, and five seconds of looper time
        // is enough for exactly one unbound connection to appear.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void brokerFailureReachesTheFailureListener() {
        PlayServices.install(app, ACTION, 7, DESCRIPTOR);
        // Asking for id 8 while the host serves only 7 makes the connection fail: onConnected is
        // never called and failure carries code 16.
        TestClient client = connect(8);
        assertEquals(16, failure.getErrorCode());
        assertFalse(connected);
        assertFalse(client.isConnected());
    }
}
