package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.api.client.AuthClient;
import app.api.client.ClientSettings;
import app.api.internal.Api;
import app.api.internal.ApiManager;
import app.api.internal.AvailabilityException;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import app.api.internal.StatusException;
import app.api.result.ApiAvailability;
import app.api.result.ConnectionResult;
import app.api.result.Feature;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiConnectionManagerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ApiConnectionManager manager;

    /** A client of a Play services service; the caller of the library supplies it. */
    static class TestClient extends AuthClient<IInterface> {
        final boolean needsSignIn;

        TestClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failed, boolean needsSignIn) {
            super(context, looper, 1, settings, callbacks, failed);
            this.needsSignIn = needsSignIn;
        }

        @Override
        public IInterface createFromBinder(final IBinder binder) {
            return () -> binder;
        }

        @Override
        public String getServiceDescriptor() {
            return "test.IService";
        }

        @Override
        public String getStartServiceAction() {
            return "test.START";
        }

        @Override
        public boolean usesClientTelemetry() {
            return needsSignIn;
        }
    }

    static Api<Api.ApiOptions> api(String name, boolean needsSignIn) {
        return new Api<>(name, new Api.ClientBuilder<TestClient, Api.ApiOptions>() {
            @Override
            public TestClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
                return new TestClient(context, looper, settings, callbacks, failed, needsSignIn);
            }
        }, new Api.ClientBuilderKey<TestClient>());
    }

    /** A call that answers with the descriptor of the service it reached. */
    static class TestCall extends TaskApiCall<String> {
        TestCall() {
            super(0, new TaskCompletionSource<String>());
        }

        @Override
        public void doExecute(ApiConnectionManager.ClientState<?> clientState) throws RemoteException {
            IInterface service = ((TestClient) clientState.getConnection()).getService();
            taskCompletionSource.setResult(service.asBinder().getInterfaceDescriptor());
        }

        @Override
        public void registerResult(PendingResultRegistry registry, boolean signOutFails) {
        }

        @Override
        public Feature[] getRequiredFeatures(ApiConnectionManager.ClientState<?> clientState) {
            return null;
        }

        @Override
        public boolean isAvailable(ApiConnectionManager.ClientState<?> clientState) {
            return true;
        }
    }

    @Before
    public void setUp() {
        ForegroundTracker.getInstance().registered = false;
        manager = new ApiConnectionManager(context, Looper.getMainLooper(), ApiAvailability.getInstance2());
        ApiConnectionManager.instance = manager;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int statusCode(TaskImpl<?> task) {
        assertTrue(task.isComplete());
        return ((StatusException) task.getException()).status.getStatusCode();
    }

    @Test
    public void withoutPlayServicesTheCallWaitsOnTheNotificationAndFailsWith17WhenCanceled() {
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", false), null);
        TestCall call = new TestCall();
        manager.execute(apiManager, call);
        idle();
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(10436));
        assertFalse(call.taskCompletionSource.task.isComplete());
        // The resolution activity reports a cancel: no notification fits it, so the call fails.
        manager.reportError(new ConnectionResult(13), apiManager.getMode());
        idle();
        assertEquals(17, statusCode(call.taskCompletionSource.task));
        assertTrue(call.taskCompletionSource.task.getException().getMessage().contains("Error resolution was canceled by the user"));
    }

    @Test
    public void severalApisReportEachResult() {
        ApiManager<Api.ApiOptions> first = new ApiManager<>(context, api("First", false), null);
        ApiManager<Api.ApiOptions> second = new ApiManager<>(context, api("Second", false), null);
        idle();
        TaskImpl<?> task = manager.checkAvailability(Arrays.asList(first, second));
        idle();
        AvailabilityException e = (AvailabilityException) task.getException();
        assertEquals(1, e.availabilityMap.get(first.getKey()).getErrorCode());
        assertEquals(1, e.availabilityMap.get(second.getKey()).getErrorCode());
        assertTrue(e.getMessage().startsWith("None of the queried APIs are available."));
    }

    @Test
    public void foregroundTrackerSetsTheIdleDelay() {
        idle();
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        tracker.onActivityResumed(null);
        idle();
        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        idle();
        assertTrue(tracker.isInForeground());
        assertEquals(10000L, manager.retryDelay);
        Robolectric.buildActivity(Activity.class).create();
        idle();
        assertFalse(tracker.isInForeground());
        assertEquals(300000L, manager.retryDelay);
    }
}
