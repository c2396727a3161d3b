/*
 * Shows the library's use under Robolectric: it installs a fake Play services host, checks the
 * availability status, and when that status is 0 sends one call through the connection manager.
 * EXAMPLE_API pairs a client builder with its key. The builder makes an ExampleClient whose start
 * action and descriptor match the strings given to PlayServices.install. DescribeCall reads the
 * descriptor from the connected binder into its task. The manager posts work to its own looper, so
 * the test must pump that looper and the main looper until the task completes.
 */
package api.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.api.client.AuthClient;
import app.api.client.ClientSettings;
import app.api.internal.Api;
import app.api.internal.ApiManager;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import app.api.result.ApiAvailability;
import app.api.result.Feature;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.PlayServices;

/**
 * The README's example of the library's use: check that Play services is available, then run
 * one call through the manager. Run it with {@code mvn -q test -Dtest=PlayServicesExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesExample {
    /** The client of the service the example calls: its start action and descriptor. */
    static class ExampleClient extends AuthClient<IInterface> {
        ExampleClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
            // The 1 passed up is the service id, and it must equal the id given to
            // PlayServices.install; ServiceClientTest shows that a mismatched id ends in a
            // connection failure.
            super(context, looper, 1, settings, callbacks, failed);
        }

        @Override
        public IInterface createFromBinder(IBinder binder) {
            // IInterface has the single abstract method asBinder, so this lambda is a proxy that
            // hands back the raw binder, which DescribeCall later asks for its interface
            // descriptor.
            return () -> binder;
        }

        @Override
        public String getServiceDescriptor() {
            return "example.IExampleService";
        }

        @Override
        public String getStartServiceAction() {
            return "example.START";
        }
    }

    /**
     * The name Example is what api.getKey().getApiName() reports when the test prints the outcome.
     */
    static final Api<Api.ApiOptions> EXAMPLE_API = new Api<>("Example", new Api.ClientBuilder<ExampleClient, Api.ApiOptions>() {
        @Override
        public ExampleClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
            return new ExampleClient(context, looper, settings, callbacks, failed);
        }
    }, new Api.ClientBuilderKey<ExampleClient>());

    /** The call: it runs once the client is connected and answers with the service's descriptor. */
    static class DescribeCall extends TaskApiCall<String> {
        DescribeCall() {
            // The completion source made here is read back by the test as
            // call.taskCompletionSource.task, so whatever doExecute sets on it is what gets
            // printed.
            super(0, new TaskCompletionSource<String>());
        }

        @Override
        public void doExecute(ApiConnectionManager.ClientState<?> clientState) throws RemoteException {
            // The cast holds because EXAMPLE_API only ever builds ExampleClient, and getService
            // returns the lambda proxy made in createFromBinder.
            IInterface service = ((ExampleClient) clientState.getConnection()).getService();
            // A RemoteException from the descriptor query leaves doExecute without completing the
            // task here.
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
            // Reports the call as available for any client state it is given.
            return true;
        }
    }

    @Test
    public void checkAvailabilityThenRunOneCall() {
        Context context = RuntimeEnvironment.getApplication();
        // The action, id 1 and descriptor here are the same values ExampleClient and its
        // constructor use.
        PlayServices.install(context, "example.START", 1, "example.IExampleService");

        ApiAvailability availability = ApiAvailability.getInstance();
        int code = availability.getAvailabilityStatus(context);
        System.out.println("Play services availability: " + code + " (" + availability.getErrorString(code) + ")");
        // Only status 0 is the usable case, so any other code ends the example right after
        // printing the code and its text.
        if (code != 0) {
            return;
        }

        ApiManager<Api.ApiOptions> api = new ApiManager<>(context, EXAMPLE_API, null);
        DescribeCall call = new DescribeCall();
        ApiConnectionManager manager = ApiConnectionManager.getInstance(context);
        // execute only hands the call over, and the result shows up later on the task.
        manager.execute(api, call);

        // The manager works on its own thread; Robolectric's loopers run when told to.
        TaskImpl<String> task = call.taskCompletionSource.task;
        // Each of at most 100 rounds drains the manager's looper and then the main looper, because
        // work may be posted to either; the cap stops a call that never completes from hanging the
        // test.
        for (int i = 0; i < 100 && !task.isComplete(); i++) {
            shadowOf(manager.handler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints the exception message if the task failed, otherwise its result, which is
        // example.IExampleService when the call went through.
        System.out.println("Call on " + api.getKey().getApiName() + ": "
                + (task.getException() != null ? task.getException().getMessage() : task.getResult()));
    }
}
