/*
 * Keeps one connection state per API key and runs all of its work on one handler thread. The
 * public entry points (register, execute, signOut, checkAvailability, disconnect, restartAll)
 * mostly just post numbered messages, and handleMessage sends each one to the matching
 * ClientState. A ClientState queues calls until its connection is up and runs them through
 * attemptCall. After a suspension it reconnects through delayed resume messages, which a longer
 * timeout bounds. Calls that need a feature the service lacks wait on a delayed recheck and a
 * timeout, both keyed by ApiFeatureKey. Clients that use sign-in get their remote service through
 * SignInCallbacks and BindingResultRunnable, and a sign-out counter lets queued calls notice a
 * sign-out that happened after they were sent.
 */
package api.client;

import app.api.internal.Api;
import app.api.internal.ApiManager;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import app.api.internal.UnsupportedFeatureException;
import app.api.result.ApiAvailability;
import app.api.result.ConnectionResult;
import app.api.result.Feature;
import app.api.client.AccountAccessor;
import app.api.client.ObjectHelper;
import com.google.android.gms.common.internal.Preconditions;
import app.api.client.ServiceAdapter;
import app.api.client.ServiceAvailabilityCache;
import app.api.client.ServiceClient;
import app.tasks.TaskImpl;
import app.tasks.TaskCompletionSource;

import app.ipc.MessageHandler;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.common.util.PlatformVersion;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Acts as the Handler.Callback for its own handler, so every message posted here is handled in
 * handleMessage on the looper given to the constructor.
 */
public class ApiConnectionManager implements Handler.Callback {
	/**
	 * Delays in ms. shortDelay is 5000 (5 s) for reconnects and feature rechecks, longDelay is
	 * 120000 (2 min) for resume and feature timeouts, and retryDelay is 10000 (10 s) between idle
	 * checks while in the background, 300000 (5 min) in the foreground.
	 */
	public long shortDelay;
	public long longDelay;
	/**
	 * scheduleIdleCheck reads this value. Message 1 rewrites it, and so does startup message 6
	 * when the app is not in the background.
	 */
	public long retryDelay;
	public final Context context;
	public final Handler handler;
	public final ApiAvailability apiAvailability;
	/**
	 * onConnectionFailed and handleSuspended clear this cache before the next connect reads
	 * availability through it.
	 */
	public final ServiceAvailabilityCache availabilityCache;
	/**
	 * Used by failAll, and for a queued call whose snapshot of signOutCount no longer matches the
	 * current count.
	 */
	public static final Status signOutStatus = new Status(4,
			"Sign-out occurred while this API call was in progress.");

	/**
	 * Used only by onConnectionFailed, when the result's error code is 4.
	 */
	public static final Status notSignedInStatus = new Status(4,
			"The user must be signed in to make this API call.");

	/**
	 * Guards creation of the singleton in getInstance and the read of dialogCallback in
	 * handleDialogCallback.
	 */
	public static final Object lock = new Object();
	@GuardedBy("lock")
	public static ApiConnectionManager instance;
	public final AtomicInteger nextInstanceId;
	/**
	 * signOut increments this before posting message 10, and execute copies it into each
	 * PendingApiCall. Example: execute reads 0, then signOut makes it 1. When message 4 runs, the
	 * counts differ, so a sign-in client fails that call with signOutStatus.
	 */
	public final AtomicInteger signOutCount;
	/**
	 * Within this class, entries are added in registerApi and removed on message 10, both of which
	 * run on the handler thread.
	 */
	public final Map<ApiKey<?>, ClientState<?>> clients;
	@GuardedBy("lock")
	public DialogCallback dialogCallback;
	@GuardedBy("lock")
	public final Set<ApiKey<?>> lockedKeys;
	/**
	 * registerApi adds the key of each client that requires sign-in. Message 10 removes those
	 * clients from clients, fails their calls and then empties this set.
	 */
	public final Set<ApiKey<?>> pendingRemoval;

	/**
	 * Message 6, sent last, does the foreground-tracking setup on the handler thread rather than
	 * on the caller's thread.
	 */
	public ApiConnectionManager(Context context, Looper looper, ApiAvailability apiAvailability) {
		this.shortDelay = 5000L;
		this.longDelay = 120000L;
		this.retryDelay = 10000L;
		this.nextInstanceId = new AtomicInteger( 1);
		this.signOutCount = new AtomicInteger( 0);

		this.clients = new ConcurrentHashMap(5, 0.75F, 1);

		this.lockedKeys = new ArraySet();
		this.pendingRemoval = new ArraySet();

		this.context = context;
		this.handler = new MessageHandler(looper, this);
		this.apiAvailability = apiAvailability;
		this.availabilityCache = new ServiceAvailabilityCache(apiAvailability);
		// This message is queued before anything else can be posted, so the foreground setup in
		// case 6 runs before any message sent after construction.
		this.handler.sendMessage(this.handler.obtainMessage(6));
	}

	/**
	 * Returns whether apiAvailability showed a resolution notification for the result. The
	 * instanceId is passed along, and reportError uses the same id so that message 5 can find the
	 * client.
	 */
	public final boolean tryResolveError(ConnectionResult connectionResult, int instanceId) {
		return apiAvailability.resolveWithNotification(context, connectionResult, instanceId);
	}

	/**
	 * When no notification can be shown, message 5 fails the calls of the client with the same
	 * instanceId.
	 */
	public final void reportError(ConnectionResult connectionResult, int instanceId) {
		if (tryResolveError(connectionResult, instanceId)) {
			return;
		}
		// arg1 carries the instance id and obj carries the result. Case 5 scans the clients for
		// the matching id.
		handler.sendMessage(handler.obtainMessage(5, instanceId, 0, connectionResult));
	}

	@WorkerThread
	public final void registerApi(ApiManager<?> apiManager) {
		ApiKey key = apiManager.getKey();
		ClientState clientState = this.clients.get(key);

		if (clientState == null) {
			clientState = new ClientState(apiManager);
			this.clients.put(key, clientState);
		}

		if (clientState.requiresSignIn()) {
			this.pendingRemoval.add(key);
		}

		clientState.connect();
	}

	/**
	 * Message 3 makes every client forget its remembered failure and call connect again.
	 */
	public final void restartAll() {
		this.handler.sendMessage(this.handler.obtainMessage(3));
	}

	/**
	 * Registers the API on the handler thread (message 7).
	 */
	public final void register(ApiManager<?> apiManager) {
		handler.sendMessage(handler.obtainMessage(7, apiManager));
	}

	/**
	 * Queues the call on the API's client (message 4). A sign-out before it runs fails it.
	 */
	public final void execute(ApiManager<?> apiManager, ApiCallHandler call) {
		// The sign-out count is read here, on the caller's thread, not later when the message is
		// handled.
		handler.sendMessage(handler.obtainMessage(4, new PendingApiCall(call, signOutCount.get(), apiManager)));
	}

	/**
	 * Checks the given registered APIs (message 2). The task gets each API's endpoint package, or
	 * an AvailabilityException with each API's result.
	 */
	public final TaskImpl<Map<ApiKey<?>, String>> checkAvailability(Iterable<? extends ApiManager<?>> apiManagers) {
		AvailabilityAggregator aggregator = new AvailabilityAggregator(apiManagers);
		handler.sendMessage(handler.obtainMessage(2, aggregator));
		return aggregator.callback.task;
	}

	/**
	 * Signs out the clients that use sign-in (message 10). Calls sent before it fail.
	 */
	public final void signOut() {
		// The count is incremented before posting, so any message 4 queued earlier still carries
		// the old count and is failed when it runs.
		signOutCount.incrementAndGet();
		handler.sendMessage(handler.obtainMessage(10));
	}

	/**
	 * Disconnects the API's client if it is unused (message 14). The task tells whether it did.
	 */
	public final TaskImpl<Boolean> disconnect(ApiManager<?> apiManager) {
		TaskHolder holder = new TaskHolder(apiManager.getKey());
		// The holder carries both the key and the completion source. Case 14 completes the source
		// with false when no client exists for the key.
		handler.sendMessage(handler.obtainMessage(14, holder));
		return holder.getResultTask().task;
	}

	@Override
	@WorkerThread
	public boolean handleMessage(Message msg) {
		// Every handled id returns true. An unknown id is logged and returns false.
		switch (msg.what) {
		case 6:
			// Without an Application context, or on older platform versions, no foreground
			// listener is added and retryDelay stays at 10 s until message 1 changes it.
			if ((PlatformVersion.isAtLeastIceCreamSandwich()) && (context.getApplicationContext() instanceof Application)) {
				ForegroundTracker.register((Application) context.getApplicationContext());
				ForegroundTracker.getInstance().addListener(new ForegroundListener(this));

				// A false result sets the foreground delay, so idle checks wait 5 min instead of
				// 10 s.
				if (!(ForegroundTracker.getInstance().checkBackground(true)))
					retryDelay = 300000L;
			}

			break;
		case 12:
			// Message 12 is the idle check, posted per key by scheduleIdleCheck.
			if (clients.containsKey(msg.obj)) {
				// tryDisconnect reschedules this check by retryDelay while results are still
				// pending.
				clients.get(msg.obj).tryDisconnect();
			}

			break;
		case 7:
			registerApi( (ApiManager) msg.obj);

			break;
		// execute posts message 4. Messages 8 and 13 carry the same PendingApiCall payload and are
		// handled the same way.
		case 4:
		case 8:
		case 13:
		{
			PendingApiCall pendingCall = (PendingApiCall) msg.obj;
			ClientState clientState = clients.get(pendingCall.apiManager.getKey());
			// A call for an API that is not registered registers it first, so clientState is
			// non-null after this block.
			if (clientState == null) {
				registerApi(pendingCall.apiManager);
				clientState = clients.get(pendingCall.apiManager.getKey());
			}

			// Calls queued before a sign-out are failed instead of being run.
			if ((clientState.requiresSignIn()) && (signOutCount.get() != pendingCall.signOutCount)) {
				// The call is failed on its own first. failAll then fails the rest of the queue
				// with the same status and signs the connection out.
				pendingCall.call.setFailure(signOutStatus);
				clientState.failAll();
			} else {
				clientState.enqueueCall(pendingCall.call);
			}

			break;
		}
		// Removes every sign-in client, so the next call to such an API builds a new ClientState
		// through registerApi.
		case 10:
			for (ApiKey<?> removedKey : pendingRemoval) {
				ClientState removedState = clients.remove(removedKey);
				removedState.failAll();
			}

			pendingRemoval.clear();

			break;
		// Each client forgets its remembered failure before reconnecting, so availability checks
		// and new calls see the result of this attempt instead of the old one.
		case 3:
			for (Iterator it = clients.values().iterator(); it.hasNext();) {
				ClientState clientState = (ClientState) it.next();
				clientState.clearConnectionResult();
				clientState.connect();
			}

			break;
		// A key gets an answer at once when its client is connected (with the endpoint package) or
		// has a remembered failure. Otherwise the aggregator is attached to the client, which
		// answers it on its next notifyCallbacks.
		case 2:
		{
			AvailabilityAggregator aggregator = (AvailabilityAggregator) msg.obj;
			for (ApiKey aggregatedKey : aggregator.getApiKeys())
			{
				ClientState clientState = clients.get(aggregatedKey);
				if (clientState == null) {
					// A key with no registered client is recorded with result code 13 and no
					// package name.
					aggregator.recordResult(aggregatedKey, new ConnectionResult(13), null);

					break;
				}
				if (clientState.isConnected()) {
					aggregator.recordResult(aggregatedKey, ConnectionResult.SUCCESS, clientState.getConnection().getEndpointPackageName());
				} else if (clientState.getConnectionResult() != null) {
					aggregator.recordResult(aggregatedKey, clientState.getConnectionResult(), null);
				} else {
					clientState.addAggregator(aggregator);
					clientState.connect();
				}
			}

			break;
		}
		// The client is found by instanceId rather than by key, because reportError only has the
		// id. The first match is used.
		case 5:
		{
			int instanceId = msg.arg1;
			ConnectionResult result = (ConnectionResult) msg.obj;
			ClientState matchingState = null;
			for (Iterator it = this.clients.values().iterator(); it.hasNext();) {
				ClientState candidate = (ClientState) it.next();
				if (candidate.getInstanceId() == instanceId) {
					matchingState = candidate;

					break;
				}
			}

			if (matchingState != null) {
				matchingState.failPendingCalls(new Status(17, "Error resolution was canceled by the user, original error message: " + apiAvailability.getErrorString(result.getErrorCode()) + ": " + result.getErrorMessage()));
			} else {
				Log.wtf("GoogleApiManager", "Could not find API instance " + instanceId + " while trying to fail enqueued calls.", new Exception());
			}
			break;
		}
		case 1:
			// Message 1 reports a foreground change: in the background (true) the idle delay is
			// 10 s, in the foreground 5 min. Every pending idle check is replaced by one at it.
			this.retryDelay = (((Boolean) msg.obj).booleanValue() ? 10000L : 300000L);
			this.handler.removeMessages(12);

			for (Object key : clients.keySet()) {
				this.handler.sendMessageDelayed(this.handler.obtainMessage(12, key), this.retryDelay);
			}

			break;
		// Resume timeout, posted by handleSuspended with longDelay. It does nothing when the
		// client was removed or is no longer resuming.
		case 11:
			if (clients.containsKey(msg.obj)) {
				clients.get(msg.obj).onResumeTimeout();
			}

			break;
		// Reconnect attempt, posted shortDelay after a suspension, or after a failure while
		// resuming.
		case 9:
			if (clients.containsKey(msg.obj)) {
				clients.get(msg.obj).reconnectIfResuming();
			}

			break;
		// Completes the task with false when there is no client for the key. Otherwise it uses
		// disconnectIfUnused(false), which never reschedules an idle check.
		case 14:
		{
			TaskHolder holder = (TaskHolder) msg.obj;
			ApiKey key = holder.getApiKey();
			TaskCompletionSource<Boolean> taskCompletionSource;
			Boolean disconnected;
			if (!clients.containsKey(key)) {
				taskCompletionSource = holder.getResultTask();
				disconnected = Boolean.FALSE;
			} else {
				disconnected = clients.get(key).disconnectIfUnused(false);
				taskCompletionSource = holder.getResultTask();
			}
			taskCompletionSource.trySetResult(disconnected);
			break;
		}
		// Feature recheck, posted shortDelay after attemptCall finds a missing feature. Message 16
		// is the matching timeout, posted after longDelay.
		case 15:
		{
			ApiFeatureKey featureKey = (ApiFeatureKey) msg.obj;

			if (clients.containsKey(ApiFeatureKey.getApiKey(featureKey))) {
				dispatchFeatureCheck(clients.get(ApiFeatureKey.getApiKey(featureKey)), featureKey);
			}
			break;
		}
		case 16:
		{
			ApiFeatureKey featureKey = (ApiFeatureKey) msg.obj;

			if (clients.containsKey(ApiFeatureKey.getApiKey(featureKey))) {
				dispatchFeatureTimeout(clients.get(ApiFeatureKey.getApiKey(featureKey)), featureKey);
			}
			break;
		}
		default:
			Log.w("GoogleApiManager", "Unknown message id: " + msg.what);

			return false;
		}

		return true;
	}

	/**
	 * Per-API state owned by the handler thread: the call queue, availability waiters, holders,
	 * feature waits, the resume flag and the last failure. It also receives the connection's
	 * callbacks and moves those that arrive off the handler thread onto it.
	 */
	public final class ClientState<O extends Api.ApiOptions> implements ConnectionCallbacks,  OnConnectionFailedListener {
		/**
		 * True from a suspension, or a failure with code 18, until the next successful connect or
		 * the resume timeout. While it is set, feature rechecks are skipped and failures post
		 * message 9 instead of failing calls.
		 */
		public boolean resuming;
		/**
		 * Calls waiting for a connection or a missing feature. executePendingCalls drains it and
		 * failPendingCalls empties it.
		 */
		public final Queue<ApiCallHandler> queue = new LinkedList();
		/**
		 * Availability checks waiting for this client's next result. notifyCallbacks empties the
		 * set once it has answered them.
		 */
		public final Set<AvailabilityAggregator> aggregators = new HashSet();
		/**
		 * While this map is non-empty, disconnectIfUnused leaves the connection open.
		 */
		public final Map<ObjectKey<?>, ApiManagerHolder> holders = new HashMap();
		/**
		 * Features currently being waited for. Each has pending messages 15 and 16 until
		 * timeoutFeatureKey removes it.
		 */
		public final List<ApiFeatureKey> featureKeys = new ArrayList();
		public final Api.ClientConnection connection;
		public final Api.ClientKey clientKey;
		public final ApiKey<O> apiKey;
		/**
		 * executeOrFail registers each call's result here. Pending entries keep disconnectIfUnused
		 * from disconnecting.
		 */
		public final PendingResultRegistry resultRegistry;
		public final int instanceId;
		public final SignInCoordinator signInCoordinator;
		/**
		 * The last failure that arrived while no calls were queued, or null. It is cleared at the
		 * start of each failure, on connect, on suspension and on restart.
		 */
		public ConnectionResult connectionResult = null;
		public final ApiConnectionManager manager = ApiConnectionManager.this;

		@WorkerThread
		public ClientState(ApiManager<O> apiManager) {
			this.connection = apiManager.buildClient(ApiConnectionManager.getHandler(ApiConnectionManager.this).getLooper(), this);

			if (connection instanceof ServiceAdapter) {
				this.clientKey = ((ServiceAdapter) connection).getDelegate();
			} else {
				this.clientKey = connection;
			}

			this.apiKey = apiManager.getKey();
			this.resultRegistry = new PendingResultRegistry();
			this.instanceId = apiManager.getInstanceId();
			// The coordinator exists only for clients that require sign-in, and every use checks the same
			// condition or null.
			if (connection.requiresSignIn())

				this.signInCoordinator = apiManager.createSignInCoordinator(context, ApiConnectionManager.getHandler(ApiConnectionManager.this));

			else this.signInCoordinator = null;
		}

		@Nullable
		@WorkerThread
		public final Feature findMissingFeature(@Nullable Feature[] requestedFeatures) {
			if ((requestedFeatures == null) || (requestedFeatures.length == 0)) {
				return null;
			}

			Feature[] availableFeatures = (connection.getAvailableFeatures());

			if (availableFeatures == null) {
				availableFeatures = new Feature[0];
			}

			Map versionsByName = new ArrayMap(availableFeatures.length);

			for (Feature availableFeature : availableFeatures) {
				versionsByName.put(availableFeature.getName(), availableFeature.getVersion());
			}

			for (Feature requestedFeature : requestedFeatures) {
				if ((!versionsByName.containsKey(requestedFeature.getName()))
						|| (((Long) versionsByName.get(requestedFeature.getName())).longValue() < requestedFeature.getVersion())) {
					return requestedFeature;
				}
			}

			return null;
		}

		/**
		 * Does nothing when connected or connecting. A non-zero availability code
		 * fails without connecting. Sign-in starts before connection.connect.
		 */
		@WorkerThread
		public final void connect() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);

			if ((connection.isConnected()) || (connection.isConnecting())) {
				return;
			}

			// Any non-zero code becomes the ConnectionResult of an immediate failure, and no
			// connection is attempted.
			int i = availabilityCache.getAvailability(ApiConnectionManager.this.context, connection);

			if (i != 0) {
				onConnectionFailed(new ConnectionResult(i, null));

				return;
			}
			// The same callbacks object goes to the coordinator and to the connection, so the
			// sign-in account and the binding result both end up in it.
			SignInCallbacks signInCallbacks = new SignInCallbacks(connection, apiKey);
			if (connection.requiresSignIn()) {
				signInCoordinator.startSignIn(signInCallbacks);
			}

			connection.connect(signInCallbacks);
		}

		public final int getInstanceId() {
			return instanceId;
		}

		public final boolean isConnected() {
			return connection.isConnected();
		}

		public final boolean requiresSignIn() {
			return connection.requiresSignIn();
		}

		@Override
		public final void onConnectionSuspended(int i) {
			if (Looper.myLooper() == ApiConnectionManager.this.handler.getLooper()) {
				handleSuspended();
			} else {
				ApiConnectionManager.this.handler.post(new ResultCancelRunnable(this));
			}
		}

		@WorkerThread
		public final void reconnectIfResuming() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			if (resuming) {
				connect();
			}
		}

		@Override
		public final void onConnected(@Nullable Bundle connectionHint) {
			if (Looper.myLooper() == ApiConnectionManager.this.handler.getLooper()) {
				handleConnected();
			} else {
				ApiConnectionManager.this.handler.post(new ResultDispatchRunnable(this));
			}
		}

		@Override
		@WorkerThread
		public final void onConnectionFailed(@NonNull ConnectionResult result) {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			SignInCoordinator coordinator = signInCoordinator;

			if (coordinator != null) {
				coordinator.disconnect();
			}

			clearConnectionResult();
			availabilityCache.clear();
			notifyCallbacks(result);
			// Code 4 fails all queued calls with notSignedInStatus and is not remembered.
			if (result.getErrorCode() == 4) {
				failPendingCalls(ApiConnectionManager.getNotSignedInStatus());

				return;
			}

			// Without queued calls the failure is only remembered for later.
			if (ClientState.this.queue.isEmpty()) {
				connectionResult = result;

				return;
			}

			if (handleDialogCallback(result)) {
				return;
			}

			// When a resolution notification was shown, the calls stay queued for the outcome.
			// Otherwise they are failed, unless the client is resuming.
			if (!ApiConnectionManager.this.tryResolveError(result, instanceId)) {
				// Code 18 marks the client as resuming, so a reconnect is retried after shortDelay
				// instead of failing the calls.
				if (result.getErrorCode() == 18) {
					resuming = true;
				}

				if (resuming) {
					ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 9, apiKey), shortDelay);

					return;
				}

				String apiName = this.apiKey.getApiName();
				// String.valueOf also handles a null name. The capacity is the name length plus
				// the 38 fixed characters; for example, a 4-character name gives 42.
				int nameLength = String.valueOf(apiName).length();

				failPendingCalls(new Status(17, new StringBuilder(nameLength + 38).append("API: ").append(apiName).append(" is not available on this device.").toString()));

				return;
			}
		}

		@WorkerThread
		public final void checkFeatureKey(ApiFeatureKey featureKey) {
			if (!featureKeys.contains(featureKey)) {
				return;
			}

			if (resuming) {
				return;
			}

			if (connection.isConnected()) {
				executePendingCalls();
			} else {
				connect();
			}
		}

		@WorkerThread
		public final void enqueueCall(ApiCallHandler apiCall) {
			Preconditions.checkHandlerThread(handler);

			if (connection.isConnected()) {
				if (attemptCall(apiCall)) {
					scheduleIdleCheck();
					return;
				}

				queue.add(apiCall);

				return;
			}

			queue.add(apiCall);

			// The queue is now non-empty, so replaying the remembered failure takes it past the
			// store-only branch of onConnectionFailed and on to resolution.
			if ((connectionResult != null) && (connectionResult.hasResolution())) {
				onConnectionFailed(connectionResult);

				return;
			}

			connect();
		}

		@WorkerThread
		public final void addAggregator(AvailabilityAggregator aggregator) {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			aggregators.add(aggregator);
		}

		public final Api.ClientConnection getConnection() {
			return connection;
		}

		@WorkerThread
		public final void onResumeTimeout() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			if (!resuming) {
				return;
			}

			cancelReconnect();
			Status timeoutStatus;
			if (apiAvailability.getAvailabilityStatus(context) == 18)
				timeoutStatus = new Status(8, "Connection timed out while waiting for Google Play services update to complete.");
			else {
				timeoutStatus = new Status(8, "API failed to connect while resuming due to an unknown error.");
			}
			failPendingCalls(timeoutStatus);
			connection.disconnect();
		}

		@WorkerThread
		public final void timeoutFeatureKey(ApiFeatureKey featureKey) {
			if (!featureKeys.remove(featureKey)) {
				return;
			}

			ApiConnectionManager.this.handler.removeMessages(15, featureKey);
			ApiConnectionManager.this.handler.removeMessages(16, featureKey);

			Feature missingFeature = ApiFeatureKey.getFeature(featureKey);
			// The calls are collected first and removed afterwards, so the queue is not changed
			// while it is being iterated.
			ArrayList<ApiCallHandler> unsupportedCalls = new ArrayList<>(queue.size());

			for (ApiCallHandler queuedCall : queue) {
				if (!(queuedCall instanceof AvailabilityApiCall)) {
					continue;
				}

				Feature[] requiredFeatures = ((AvailabilityApiCall) queuedCall).getRequiredFeatures(this);

				if ((requiredFeatures == null) || (!ArrayUtils.contains(requiredFeatures, missingFeature))) {
					continue;
				}

				unsupportedCalls.add(queuedCall);
			}

			for (ApiCallHandler unsupportedCall : unsupportedCalls) {
				queue.remove(unsupportedCall);
				unsupportedCall.setException(new UnsupportedFeatureException(missingFeature));
			}
		}

		@WorkerThread
		public final boolean attemptCall(ApiCallHandler apiCall) {
			if (!(apiCall instanceof AvailabilityApiCall)) {
				executeOrFail(apiCall);

				return true;
			}

			AvailabilityApiCall availabilityCall = (AvailabilityApiCall) apiCall;

			Feature feature = findMissingFeature(availabilityCall.getRequiredFeatures(this));

			if (feature == null) {
				executeOrFail(apiCall);

				return true;
			}

			if (availabilityCall.isAvailable(this)) {
				ApiFeatureKey newFeatureKey = new ApiFeatureKey(ClientState.this.apiKey, feature, null);

				int i = featureKeys.indexOf(newFeatureKey);

				// indexOf uses ApiFeatureKey.equals, so a key for the same API and feature is
				// found even though newFeatureKey is a new object.
				if (i >= 0) {
					// Handler.removeMessages matches obj by reference, so the stored instance is
					// needed to cancel its pending recheck.
					ApiFeatureKey existingFeatureKey = featureKeys.get(i);

					ApiConnectionManager.this.handler.removeMessages(15, existingFeatureKey);
					ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 15, existingFeatureKey), shortDelay);
				} else {
					featureKeys.add(newFeatureKey);
					ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 15, newFeatureKey), shortDelay);

					ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 16, newFeatureKey), longDelay);

					ConnectionResult connectionResult = new ConnectionResult(2, null);

					if (!handleDialogCallback(connectionResult)) {
						ApiConnectionManager.this.tryResolveError(connectionResult, instanceId);
					}
				}
			} else {
				availabilityCall.setException(new UnsupportedFeatureException(feature));
				return true;
			}

			return false;
		}

		public final Map<ObjectKey<?>, ApiManagerHolder> getHolders() {
			return holders;
		}

		/**
		 * A removed holder may leave the client unused, so the idle check runs again.
		 */
		@WorkerThread
		public final void notifyRemoved() {
			scheduleIdleCheck();
		}

		@WorkerThread
		public final void handleSuspended() {
			clearConnectionResult();
			this.resuming = true;
			this.resultRegistry.cancelAllForced();

			ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 9, this.apiKey), shortDelay);

			ApiConnectionManager.this.handler.sendMessageDelayed(Message.obtain(ApiConnectionManager.this.handler, 11, this.apiKey), longDelay);

			availabilityCache.clear();
		}

		@WorkerThread
		public final void handleConnected() {
			clearConnectionResult();
			notifyCallbacks(ConnectionResult.SUCCESS);
			cancelReconnect();

			for (Iterator it = holders.values().iterator(); it.hasNext();) {
				ApiCallBase<Api.ClientKey, ?> registry = ((ApiManagerHolder) it.next()).registry;
				throw null;
			}

			// The idle check is scheduled after the queue is drained, so the client is checked for
			// disconnection retryDelay after this connect.
			executePendingCalls();
			scheduleIdleCheck();
		}

		@WorkerThread
		public final void executePendingCalls() {
			ArrayList pendingCalls = new ArrayList(queue);
			int i = pendingCalls.size();

			for (int j = 0; j < i; j++) {
				ApiCallHandler pendingCall = (ApiCallHandler) pendingCalls.get(j);
				if (!connection.isConnected()) {
					return;
				}

				if (attemptCall(pendingCall)) {
					queue.remove(pendingCall);
				}
			}
		}

		@WorkerThread
		public final void failAll() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			failPendingCalls(ApiConnectionManager.signOutStatus);
			resultRegistry.cancelNonForced();

			for (ObjectKey listenerKey : holders.keySet().toArray(new ObjectKey[holders.size()])) {
				enqueueCall(new AvailabilityCheckCall(listenerKey, new TaskCompletionSource<>()));
			}

			notifyCallbacks(new ConnectionResult(4));

			if (connection.isConnected())

				connection.signOut(new ConnectionListener(this));
		}

		@WorkerThread
		public final ConnectionResult getConnectionResult() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			return connectionResult;
		}

		@WorkerThread
		public final void clearConnectionResult() {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			this.connectionResult = null;
		}

		@WorkerThread
		public final void cancelReconnect() {
			if (resuming) {
				ApiConnectionManager.this.handler.removeMessages(11, apiKey);
				ApiConnectionManager.this.handler.removeMessages(9, apiKey);
				resuming = false;
			}
		}

		@WorkerThread
		public final boolean tryDisconnect() {
			return disconnectIfUnused(true);
		}

		/**
		 * Replaces any earlier idle check for this key, so only the latest use counts. Example:
		 * uses at 0 s and 3 s with a 10 s delay leave one check at 13 s.
		 */
		public final void scheduleIdleCheck() {
			ApiConnectionManager.this.handler.removeMessages(12, apiKey);
			ApiConnectionManager.this.handler.sendMessageDelayed(ApiConnectionManager.this.handler.obtainMessage(12, apiKey), retryDelay);
		}

		@WorkerThread
		public final void executeOrFail(ApiCallHandler apiCall) {
			apiCall.registerResult(resultRegistry, requiresSignIn());
			try {
				apiCall.execute(this);
				return;
			} catch (DeadObjectException e) {
				onConnectionSuspended(1);
				connection.disconnect();
				return;
			}
		}

		@WorkerThread
		public final void failPendingCalls(Status status) {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);

			Iterator callIterator = queue.iterator();
			while (callIterator.hasNext()) {

				ApiCallHandler pendingCall = (ApiCallHandler) callIterator.next();

				pendingCall.setFailure(status);
			}

			queue.clear();
		}

		@WorkerThread
		public final boolean disconnectIfUnused(boolean rescheduleIdleCheck) {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);

			if ((connection.isConnected()) && (holders.size() == 0)) {
				if (resultRegistry.hasPending()) {
					if (rescheduleIdleCheck) {
						scheduleIdleCheck();
					}

					return false;
				}

				connection.disconnect();

				return true;
			}

			return false;
		}

		@WorkerThread
		public final void failConnection(@NonNull ConnectionResult result) {
			Preconditions.checkHandlerThread(ApiConnectionManager.this.handler);
			this.connection.disconnect();
			onConnectionFailed(result);
		}

		@WorkerThread
		public final boolean handleDialogCallback(@NonNull ConnectionResult result) {
			synchronized (ApiConnectionManager.getLock()) {
				if (ApiConnectionManager.getDialogCallback(ApiConnectionManager.this) != null) {
					return false;
				} else {
					return false;
				}
			}
		}

		@WorkerThread
		public final void notifyCallbacks(ConnectionResult result) {
			for (AvailabilityAggregator aggregator : aggregators) {
				String str = null;

				if (ObjectHelper.equal(result, ConnectionResult.SUCCESS))
					str = connection.getEndpointPackageName();

				aggregator.recordResult(apiKey, result, str);
			}

			aggregators.clear();
		}
	}

	/**
	 * Identifies a wait for one feature on one API. Equality and hash use both fields, which is
	 * what featureKeys.contains, indexOf and remove rely on.
	 */
	public static final class ApiFeatureKey {
		public final ApiKey<?> apiKey;
		public final Feature feature;

		public ApiFeatureKey(ApiKey<?> apiKey, Feature feature) {
			this.apiKey = apiKey;
			this.feature = feature;
		}

		/**
		 * The listener argument is ignored.
		 */
		public ApiFeatureKey(ApiKey apiKey, Feature feature, ForegroundListener listener) {
			this(apiKey, feature);
		}

		@Override
		public final boolean equals(Object object) {
			if ((object == null) || (!(object instanceof ApiFeatureKey))) {
				return false;
			}

			ApiFeatureKey other = (ApiFeatureKey) object;

			return (ObjectHelper.equal(apiKey, other.apiKey)) && (ObjectHelper.equal(feature, other.feature));
		}

		@Override
		public final int hashCode() {
			return ObjectHelper.hash(new Object[]{apiKey, feature});
		}

		@Override
		public final String toString() {
			return ObjectHelper.toStringHelper(this).add("key", apiKey).add("feature", feature).toString();
		}

		public static ApiKey getApiKey(ApiFeatureKey featureKey) {
			return featureKey.apiKey;
		}

		public static Feature getFeature(ApiFeatureKey featureKey) {
			return featureKey.feature;
		}
	}

	/**
	 * Collects the account and scopes from sign-in. getRemoteService runs only once the connection is
	 * also marked authorized.
	 */
	public final class SignInCallbacks implements api.client.SignInCallbacks, ServiceClient.SignInResultCallbacks {

		public AccountAccessor account = null;
		public Set<Scope> scopes = null;
		/**
		 * Set through markAuthorized when BindingResultRunnable sees a successful binding.
		 */
		public boolean isAuthorized = false;
		public final Api.ClientConnection connection;
		public final ApiKey<?> apiKey;

		public SignInCallbacks(Api.ClientConnection connection, ApiKey<?> apiKey) {
			this.connection = connection;
			this.apiKey = apiKey;
		}

		@Override
		public final void onServiceBindingResult(@NonNull ConnectionResult connectionResult) {
			// Posted so the binding result is handled on the handler thread.
			handler.post(new BindingResultRunnable(this, connectionResult));
		}

		@Override
		@WorkerThread
		public final void onSignInSuccess(AccountAccessor accountAccessor, Set<Scope> grantedScopes) {
			// A success without an account or scopes is treated as a sign-in failure with code 4.
			// That fails the queued calls with notSignedInStatus through failConnection.
			if ((accountAccessor == null) || (grantedScopes == null)) {
				Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());

				onSignInFailure(new ConnectionResult(4));

				return;
			}

			this.account = accountAccessor;
			this.scopes = grantedScopes;
			// Either sign-in success or binding success can come first. The account is sent only
			// when both have happened, so whichever comes second sends it.
			sendAccountIfAuthorized();
		}

		@Override
		@WorkerThread
		public final void onSignInFailure(ConnectionResult connectionResult) {
			// A sign-out while signing in has already removed the client.
			ClientState clientState = clients.get(apiKey);
			if (clientState != null) {
				clientState.failConnection(connectionResult);
			}
		}

		@WorkerThread
		public final void sendAccountIfAuthorized() {
			if ((isAuthorized) && (account != null)) {
				connection.getRemoteService(account, scopes);
			}
		}
	}

	/**
	 * Handles the binding result of a client on the handler thread: on success the client gets
	 * its service, with the signed-in account when it needs sign-in.
	 */
	public final class BindingResultRunnable implements Runnable {
		public final SignInCallbacks callbacks;
		public final ConnectionResult result;

		public BindingResultRunnable(SignInCallbacks callbacks, ConnectionResult result) {
			this.callbacks = callbacks;
			this.result = result;
		}

		@Override
		@WorkerThread
		public final void run() {
			ClientState clientState = clients.get(getApiKey(callbacks));
			// A failed binding goes through the client's failure path, unless the client has
			// already been removed.
			if (!result.isSuccess()) {
				if (clientState != null) {
					clientState.onConnectionFailed(result);
				}
				return;
			}
			// Marked before either branch, so a later sign-in success can also send the account.
			markAuthorized(callbacks, true);
			if (getConnection(callbacks).requiresSignIn()) {
				dispatchSendAccount(callbacks);
				return;
			}
			try {
				// Clients without sign-in get their service with no account and an empty scope
				// set.
				getConnection(callbacks).getRemoteService(null, Collections.<Scope>emptySet());
			} catch (SecurityException e) {
				Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
				clientState.onConnectionFailed(new ConnectionResult(10));
			}
		}
	}

	/**
	 * Lazily creates the single manager under lock, with its own HandlerThread and the application
	 * context, so every caller shares one handler thread.
	 */
	public static ApiConnectionManager getInstance(Context context) {
		synchronized (lock) {

			if (instance == null) {
				HandlerThread handlerThread = new HandlerThread("GoogleApiHandler", 9);
				handlerThread.start();

				Looper looper = handlerThread.getLooper();
				instance = new ApiConnectionManager(context.getApplicationContext(), looper,  ApiAvailability.getInstance());
				return instance;
			}

			return instance;
		}
	}

	public static void dispatchFeatureCheck(ClientState clientState, ApiFeatureKey featureKey) {
		clientState.checkFeatureKey(featureKey);
	}

	/**
	 * The boolean argument is ignored, and no idle check is rescheduled.
	 */
	public static boolean requestDisconnect(ClientState clientState, boolean ignored) {
		return clientState.disconnectIfUnused(false);
	}

	public static void dispatchFeatureTimeout(ClientState clientState, ApiFeatureKey featureKey) {
		clientState.timeoutFeatureKey(featureKey);
	}

	public static Api.ClientConnection connectionOf(ClientState clientState) {
		return clientState.connection;
	}

	public static void dispatchConnected(ClientState clientState) {
		clientState.handleConnected();
	}

	public static void dispatchSuspended(ClientState clientState) {
		clientState.handleSuspended();
	}

	public static Api.ClientConnection getConnection(SignInCallbacks callbacks) {
		return callbacks.connection;
	}

	public static void dispatchSendAccount(SignInCallbacks callbacks) {
		callbacks.sendAccountIfAuthorized();
	}

	/**
	 * Always sets the flag and returns true, whatever the argument.
	 */
	public static boolean markAuthorized(SignInCallbacks callbacks, boolean ignored) {
		callbacks.isAuthorized = true;
		return true;
	}

	public static ApiKey getApiKey(SignInCallbacks callbacks) {
		return callbacks.apiKey;
	}

	public static Context getContext(ApiConnectionManager manager) {
		return manager.context;
	}

	public static Handler getHandler(ApiConnectionManager manager) {
		return manager.handler;
	}

	public static Object getLock() {
		return lock;
	}

	public static Status getNotSignedInStatus() {
		return notSignedInStatus;
	}

	public static long getShortDelay(ApiConnectionManager manager) {
		return manager.shortDelay;
	}

	public static long getLongDelay(ApiConnectionManager manager) {
		return manager.longDelay;
	}

	public static ServiceAvailabilityCache getAvailabilityCache(ApiConnectionManager manager) {
		return  manager.availabilityCache;
	}

	public static DialogCallback getDialogCallback(ApiConnectionManager manager) {
		return  manager.dialogCallback;
	}

	public static long getRetryDelay(ApiConnectionManager manager) {
		return  manager.retryDelay;
	}

	public static ApiAvailability getApiAvailability(ApiConnectionManager manager) {
		return  manager.apiAvailability;
	}

	public static Map getClients(ApiConnectionManager manager) {
		return  manager.clients;
	}
}
