/*
 * Robolectric tests that drive ApiConnectionManager on the main looper. Each test queues a call
 * with execute, then runs the posted work with idle or a clock advance. Each test either installs
 * a fake Play services package or leaves it out. It then checks the call task's result, its
 * failure code and message, or the client's connection state. setUp clears singleton state and
 * installs a fresh manager, so tests do not share one. TestClient and TestCall are the minimal
 * client and call the manager needs.
 */
package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.api.client.AuthClient;
import app.api.client.ClientSettings;
import app.api.client.ConnectionManager;
import app.api.internal.Api;
import app.api.internal.ApiManager;
import app.api.internal.AvailabilityException;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import app.api.internal.StatusException;
import app.api.internal.UnsupportedFeatureException;
import app.api.result.ApiAvailability;
import app.api.result.ConnectionResult;
import app.api.result.Feature;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.PlayServices;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiConnectionManagerTest {
    /**
     * The Robolectric application, used as the context for every client and for system services.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private ApiConnectionManager manager;

    /** A client of a Play services service; the caller of the library supplies it. */
    static class TestClient extends AuthClient<IInterface> {
        /**
         * Feeds requiresSignIn, so api() can build clients that need sign-in and clients that do
         * not.
         */
        final boolean needsSignIn;

        TestClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failed, int serviceId, boolean needsSignIn) {
            super(context, looper, serviceId, settings, callbacks, failed);
            this.needsSignIn = needsSignIn;
        }

        @Override
        public IInterface createFromBinder(final IBinder binder) {
            // The returned interface's asBinder is the connected binder, which lets TestCall ask
            // the service for its descriptor.
            return () -> binder;
        }

        @Override
        public String getServiceDescriptor() {
            // Same string the tests pass to PlayServices.install; callOnAConnectedApiCompletes
            // expects it back as the call's result.
            return "test.IService";
        }

        @Override
        public String getStartServiceAction() {
            return "test.START";
        }

        @Override
        public boolean requiresSignIn() {
            return needsSignIn;
        }
    }

    /**
     * Builds an Api whose builder creates a TestClient with the given service id and sign-in need
     * for each connection.
     */
    static Api<Api.ApiOptions> api(String name, int serviceId, boolean needsSignIn) {
        return new Api<>(name, new Api.ClientBuilder<TestClient, Api.ApiOptions>() {
            @Override
            public TestClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
                return new TestClient(context, looper, settings, callbacks, failed, serviceId, needsSignIn);
            }
        }, new Api.ClientBuilderKey<TestClient>());
    }

    /** A call that answers with the descriptor of the service it reached. */
    static class TestCall extends TaskApiCall<String> {
        /**
         * When set, getRequiredFeatures reports these, so a test can ask for a feature the service
         * lacks.
         */
        Feature[] features;
        /**
         * When set, doExecute throws it after fetching the service, so the failure path runs on a
         * connected client.
         */
        RemoteException failure;

        TestCall() {
            super(0, new TaskCompletionSource<String>());
        }

        @Override
        public void doExecute(ApiConnectionManager.ClientState<?> clientState) throws RemoteException {
            IInterface service = ((TestClient) clientState.getConnection()).getService();
            if (failure != null) {
                throw failure;
            }
            // Completes with the binder's descriptor, the value the tests compare against
            // test.IService.
            taskCompletionSource.setResult(service.asBinder().getInterfaceDescriptor());
        }

        @Override
        public void registerResult(PendingResultRegistry registry, boolean signOutFails) {
        }

        @Override
        public Feature[] getRequiredFeatures(ApiConnectionManager.ClientState<?> clientState) {
            return features;
        }

        @Override
        public boolean isAvailable(ApiConnectionManager.ClientState<?> clientState) {
            return false;
        }
    }

    @Before
    public void setUp() {
        // Clears singleton state left by earlier tests. The fresh manager is then installed as the
        // shared instance.
        ForegroundTracker.getInstance().registered = false;
        ConnectionManager.instance = null;
        manager = new ApiConnectionManager(context, Looper.getMainLooper(), ApiAvailability.getInstance());
        ApiConnectionManager.instance = manager;
    }

    private void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed work
        // such as the idle disconnect stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int statusCode(TaskImpl<?> task) {
        assertTrue(task.isComplete());
        // Fails the test unless the task finished. The cast expects the failure to be a
        // StatusException.
        return ((StatusException) task.getException()).status.getStatusCode();
    }

    @Test
    public void withoutPlayServicesTheCallWaitsOnTheNotificationAndFailsWith17WhenCanceled() {
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", 1, false), null);
        TestCall call = new TestCall();
        manager.execute(apiManager, call);
        idle();
        // With no Play services installed, the connection attempt posts this notification and
        // leaves the call waiting.
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(10436));
        assertFalse(call.taskCompletionSource.task.isComplete());
        // The resolution is reported canceled: code 13 has no notification, so the call fails.
        manager.reportError(new ConnectionResult(13), apiManager.getInstanceId());
        idle();
        assertEquals(17, statusCode(call.taskCompletionSource.task));
        assertTrue(call.taskCompletionSource.task.getException().getMessage().contains("Error resolution was canceled by the user"));
        // An error with no resolution (Play services lacks the API: 16) fails the call at once.
        PlayServices.install(context, "test.START", 1, "test.IService");
        // After the install, this API's call fails at once.
        TestCall other = run(new ApiManager<>(context, api("Other", 2, false), null));
        // The task's message carries status 17 and names the API.
        assertEquals("17: API: Other is not available on this device.", other.taskCompletionSource.task.getException().getMessage());
    }

    @Test
    public void severalApisReportEachResult() {
        ApiManager<Api.ApiOptions> first = new ApiManager<>(context, api("First", 1, false), null);
        ApiManager<Api.ApiOptions> second = new ApiManager<>(context, api("Second", 2, false), null);
        idle();
        // checkAvailability answers with one task for the whole list. When any API fails, the task
        // fails with an AvailabilityException that maps every API's key to its ConnectionResult.
        TaskImpl<?> task = manager.checkAvailability(Arrays.asList(first, second));
        idle();
        AvailabilityException e = (AvailabilityException) task.getException();
        assertEquals(1, e.availabilityMap.get(first.getKey()).getErrorCode());
        assertTrue(e.getMessage().startsWith("None of the queried APIs are available."));
        // Each API is listed by name with its ConnectionResult's toString, where code 1 prints as
        // SERVICE_MISSING.
        assertTrue(e.getMessage().contains("First: ConnectionResult{statusCode=SERVICE_MISSING, resolution=null, message=null}"));
        PlayServices.install(context, "test.START", 1, "test.IService");
        // Reconnects the existing clients against the newly installed package before the list is
        // queried again.
        manager.restartAll();
        idle();
        task = manager.checkAvailability(Arrays.asList(first, second));
        idle();
        e = (AvailabilityException) task.getException();
        assertTrue(e.availabilityMap.get(first.getKey()).isSuccess());
        // First and Second differ only in name and service id, yet after the same install First
        // connects and Second gets 16.
        assertEquals(16, e.availabilityMap.get(second.getKey()).getErrorCode());
        // The message prefix changes from None to Some once at least one API succeeds.
        assertTrue(e.getMessage().startsWith("Some of the queried APIs are unavailable."));
        task = manager.checkAvailability(Arrays.asList(first));
        idle();
        // With every queried API available, the task succeeds. Its map holds the string
        // com.google.android.gms for First.
        assertEquals("com.google.android.gms", ((Map<?, ?>) task.getResult()).get(first.getKey()));
    }

    private TestCall run(ApiManager<Api.ApiOptions> apiManager) {
        return run(apiManager, new TestCall());
    }

    private TestCall run(ApiManager<Api.ApiOptions> apiManager, TestCall call) {
        manager.execute(apiManager, call);
        idle();
        return call;
    }

    private Api.ClientConnection client(ApiManager<?> apiManager) {
        // Reads the client state stored under the ApiManager's key. The entry must exist, because
        // calling getConnection on a missing entry would throw.
        return manager.clients.get(apiManager.getKey()).getConnection();
    }

    @Test
    public void callOnAConnectedApiCompletes() {
        PlayServices.install(context, "test.START", 1, "test.IService");
        TestCall call = run(new ApiManager<>(context, api("Test", 1, false), null));
        assertEquals("test.IService", call.taskCompletionSource.task.getResult());
    }

    @Test
    public void callFailuresReachTheTaskAndADeadServiceReconnects() {
        PlayServices.install(context, "test.START", 1, "test.IService");
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", 1, false), null);
        TestCall call = new TestCall();
        // Requires a feature the connected service does not offer, so the call fails with
        // UnsupportedFeatureException instead of running.
        call.features = new Feature[] {new Feature("test.feature", 1, 2)};
        run(apiManager, call);
        assertTrue(call.taskCompletionSource.task.getException() instanceof UnsupportedFeatureException);
        // The refused call is removed from the client's queue rather than left waiting.
        assertTrue(manager.clients.get(apiManager.getKey()).queue.isEmpty());
        call = new TestCall();
        call.failure = new RemoteException("broken");
        run(apiManager, call);
        // A plain RemoteException fails only this call, with status 8 and the exception's message.
        assertEquals("8: broken", call.taskCompletionSource.task.getException().getMessage());
        call = new TestCall();
        call.failure = new DeadObjectException("dead");
        run(apiManager, call);
        assertEquals(8, statusCode(call.taskCompletionSource.task));
        // A DeadObjectException also fails the call with 8, and it disconnects the client as well.
        assertFalse(client(apiManager).isConnected());
        // Advancing five seconds lets the scheduled reconnect run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(client(apiManager).isConnected());
    }

    @Test
    public void idleClientIsDisconnectedAfterTheDelay() {
        PlayServices.install(context, "test.START", 1, "test.IService");
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", 1, false), null);
        run(apiManager);
        // retryDelay acts as the idle timeout. One second short of it the client is still
        // connected, and crossing it disconnects the client.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.retryDelay - 1000));
        assertTrue(client(apiManager).isConnected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(client(apiManager).isConnected());
        run(apiManager);
        // An explicit disconnect reports through a task, which here completes with true.
        TaskImpl<Boolean> disconnected = manager.disconnect(apiManager);
        idle();
        assertTrue(disconnected.getResult());
        assertFalse(client(apiManager).isConnected());
    }

    @Test
    public void signInWithoutAnAccountFailsWith4() {
        PlayServices.install(context, "test.START", 1, "test.IService");
        PlayServices.installSignIn(context);
        // The options ask for an extra scope, but no device account exists yet, so the sign-in
        // fails with 4.
        GoogleSignInAccount account = GoogleSignInAccount.createDefault().requestExtraScopes(new Scope("test.scope"));
        TestCall noDeviceAccount = run(new ApiManager<>(context, api("Test", 1, true), (Api.ApiOptions.GoogleSignInOptions) () -> account));
        assertEquals(4, statusCode(noDeviceAccount.taskCompletionSource.task));
        // Null options give no account at all, which also fails with 4 and the signed-in message.
        TestCall noScopes = run(new ApiManager<>(context, api("Other", 1, true), null));
        assertEquals(4, statusCode(noScopes.taskCompletionSource.task));
        assertEquals("4: The user must be signed in to make this API call.", noScopes.taskCompletionSource.task.getException().getMessage());
        // A sign-out while the sign-in is under way: the sign-in's failure finds the client gone.
        TestCall signedOut = new TestCall();
        manager.execute(new ApiManager<>(context, api("Late", 1, true), (Api.ApiOptions.GoogleSignInOptions) () -> account), signedOut);
        manager.signOut();
        idle();
        assertEquals("4: Sign-out occurred while this API call was in progress.", signedOut.taskCompletionSource.task.getException().getMessage());
    }

    @Test
    public void signInThroughPlayServicesRunsTheQueuedCallThenSignOutDisconnects() {
        PlayServices.install(context, "test.START", 1, "test.IService");
        PlayServices.installSignIn(context);
        // A device account of the Google type is added here, which the previous test lacked, so
        // this sign-in can succeed.
        shadowOf(AccountManager.get(context)).addAccount(new Account("user@example.com", "com.google"));
        GoogleSignInAccount account = GoogleSignInAccount.createDefault().requestExtraScopes(new Scope("test.scope"));
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", 1, true), (Api.ApiOptions.GoogleSignInOptions) () -> account);
        TestCall call = run(apiManager);
        assertEquals("test.IService", call.taskCompletionSource.task.getResult());
        Api.ClientConnection client = client(apiManager);
        manager.signOut();
        idle();
        assertFalse(client.isConnected());
        // Sign-out removes the client's entry, not only its connection.
        assertNull(manager.clients.get(apiManager.getKey()));
    }

    @Test
    public void signOutFailsQueuedCallsWith4() {
        ApiManager<Api.ApiOptions> apiManager = new ApiManager<>(context, api("Test", 1, true), null);
        // No package is installed, so the call stays queued and its task is still open.
        TestCall queued = run(apiManager);
        assertFalse(queued.taskCompletionSource.task.isComplete());
        manager.signOut();
        idle();
        assertEquals("4: Sign-out occurred while this API call was in progress.", queued.taskCompletionSource.task.getException().getMessage());
        TestCall late = new TestCall();
        // Both execute and signOut are posted before idle, so the sign-out is handled right after
        // the call is queued.
        manager.execute(apiManager, late);
        manager.signOut();
        idle();
        assertEquals(4, statusCode(late.taskCompletionSource.task));
    }

    @Test
    public void foregroundTrackerSetsTheIdleDelay() {
        idle();
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        // Marks the app foreground before the trim callback sends it to the background.
        tracker.onActivityResumed(null);
        idle();
        // After this trim level the tracker reports background, and the manager's idle delay drops
        // to 10000 ms.
        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        idle();
        assertTrue(tracker.isInBackground());
        assertEquals(10000L, manager.retryDelay);
        // Creating an activity returns the tracker to foreground and raises the delay to 300000
        // ms, which is five minutes.
        Robolectric.buildActivity(Activity.class).create();
        idle();
        assertFalse(tracker.isInBackground());
        assertEquals(300000L, manager.retryDelay);
    }
}
