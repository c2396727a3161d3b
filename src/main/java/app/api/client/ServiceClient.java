package app.api.client;

import com.google.android.gms.common.internal.Preconditions;

import app.api.result.ApiAvailability;
import app.api.result.ApiAvailabilityLight;
import app.api.result.ConnectionResult;
import app.api.result.Feature;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Base of the clients of a Play services service. It binds the Play services broker for the
 * client's start action through ConnectionManager, asks the broker for the service with a
 * GetServiceRequest and turns the binder it hands back into T. The state is 1 when disconnected,
 * 2 while binding the broker, 3 while waiting for the service and 4 once connected. Every result
 * is delivered on the client's looper.
 */
public abstract class ServiceClient<T extends IInterface> {
    public final Context context;
    public final Handler handler;
    public final ConnectionManager connectionManager;
    public final ApiAvailability availability;
    public final int serviceId;
    public final BaseConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedCallback failedCallback;
    public final String attributionTag;
    public final Object lock = new Object();
    public int state = 1;
    public T service;
    public ScopeConfig endpoint;
    public Binding binding;
    public ServiceGetter broker;
    public SignInResultCallbacks resultCallbacks;
    public Feature[] features;

    /** Told when the service is connected (with its bundle) or lost (with the cause). */
    public interface BaseConnectionCallbacks {
        void onConnectionSuspended(int status);

        void onConnected(@Nullable Bundle bundle);
    }

    public interface OnConnectionFailedCallback {
        void onConnectionFailed(@NonNull ConnectionResult connectionResult);
    }

    /** Told whether the broker was bound. */
    public interface SignInResultCallbacks {
        void onServiceBindingResult(@NonNull ConnectionResult connectionResult);
    }

    public interface ConnectionLostListener {
        void onSignOutComplete();
    }

    public ServiceClient(Context context, Looper looper, ConnectionManager connectionManager, ApiAvailability availability, int serviceId, BaseConnectionCallbacks connectionCallbacks, OnConnectionFailedCallback failedCallback, String attributionTag) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionManager = connectionManager;
        this.availability = availability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedCallback = failedCallback;
        this.attributionTag = attributionTag;
    }

    public abstract T createFromBinder(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /** Told of each state change with the service, which is null unless the state is 4. */
    public void setConnectedService(int state, T service) {
    }

    public Bundle buildGetServiceRequestExtras() {
        return new Bundle();
    }

    public Account getAccount() {
        return null;
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public int getMinApkVersion() {
        return ApiAvailabilityLight.gmsVersionCode;
    }

    public final Context getContext() {
        return this.context;
    }

    public final T getService() {
        synchronized (this.lock) {
            if (this.state != 4) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return this.service;
        }
    }

    public final void setState(int state, T service) {
        synchronized (this.lock) {
            this.state = state;
            this.service = service;
            setConnectedService(state, service);
            if (state == 1 && this.binding != null) {
                this.connectionManager.unbindNamed(this.endpoint.getAction(), this.endpoint.getPackageName(), this.endpoint.getFlags(), this.binding, getBindingTag());
                this.binding = null;
                this.broker = null;
            }
        }
    }

    public final String getBindingTag() {
        return this.attributionTag != null ? this.attributionTag : this.context.getClass().getName();
    }

    /**
     * Binds the Play services broker; callbacks learn whether that worked. The caller checks
     * first that Play services is usable.
     */
    public void connect(@NonNull SignInResultCallbacks callbacks) {
        this.resultCallbacks = Preconditions.checkNotNull(callbacks, "Connection progress callbacks cannot be null.");
        Binding binding;
        ConnectionManager.ServiceKey key;
        synchronized (this.lock) {
            if (this.binding != null) {
                setState(1, null);
            }
            this.state = 2;
            this.endpoint = new ScopeConfig("com.google.android.gms", getStartServiceAction(), false, 129);
            binding = this.binding = new Binding();
            key = new ConnectionManager.ServiceKey(this.endpoint.getAction(), this.endpoint.getPackageName(), this.endpoint.getFlags());
        }
        // Bound outside the lock: the manager tells the binding under its own lock.
        if (!this.connectionManager.bind(key, binding, getBindingTag())) {
            Log.e("GmsClient", "unable to connect to service: " + key);
            postBindingResult(binding, new ConnectionResult(16), null);
        }
    }

    public void disconnect() {
        setState(1, null);
    }

    public boolean isConnected() {
        synchronized (this.lock) {
            return this.state == 4;
        }
    }

    /** True while binding the broker or waiting for the service. */
    public boolean isConnecting() {
        synchronized (this.lock) {
            return this.state == 2 || this.state == 3;
        }
    }

    /** Whether this client needs Play services installed. */
    public boolean requiresGooglePlayServices() {
        return true;
    }

    /** Whether this client needs a signed-in account first. */
    public boolean requiresSignIn() {
        return false;
    }

    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    /** The features the connected service offers, or null. */
    @Nullable
    public Feature[] getAvailableFeatures() {
        return this.features;
    }

    public void signOut(@NonNull ConnectionLostListener listener) {
        listener.onSignOutComplete();
    }

    /**
     * Asks the bound broker for the service, for the account behind the accessor and the scopes.
     */
    public void getRemoteService(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
        GetServiceRequest request = new GetServiceRequest(this.serviceId);
        request.packageName = this.context.getPackageName();
        request.extras = buildGetServiceRequestExtras();
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[0]);
        }
        request.account = getAccount();
        if (accountAccessor != null) {
            request.serviceBinder = accountAccessor.asBinder();
        }
        try {
            ServiceGetter broker;
            synchronized (this.lock) {
                broker = this.broker;
            }
            if (broker == null) {
                Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                return;
            }
            broker.getService(new Callbacks(this.binding), request);
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            postServiceResult(this.binding, 8, null, null);
        }
    }

    public final void postBindingResult(final Binding binding, final ConnectionResult result, final IBinder broker) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (binding != ServiceClient.this.binding) {
                    return;
                }
                if (result.isSuccess()) {
                    synchronized (ServiceClient.this.lock) {
                        ServiceClient.this.broker = ServiceGetter.Proxy.asInterface(broker);
                    }
                    setState(3, null);
                } else {
                    setState(1, null);
                }
                ServiceClient.this.resultCallbacks.onServiceBindingResult(result);
            }
        });
    }

    /**
     * A broker answer: status 0 with the service binder connects; any other status fails the
     * connection with that status and the bundle's pendingIntent.
     */
    public final void postServiceResult(final Binding binding, final int status, final IBinder binder, final Bundle bundle) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (binding != ServiceClient.this.binding || ServiceClient.this.state != 3) {
                    return;
                }
                ConnectionResult failure;
                if (status != 0) {
                    failure = new ConnectionResult(status, bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent"));
                } else {
                    try {
                        if (getServiceDescriptor().equals(binder.getInterfaceDescriptor())) {
                            setState(4, createFromBinder(binder));
                            if (ServiceClient.this.connectionCallbacks != null) {
                                ServiceClient.this.connectionCallbacks.onConnected(bundle);
                            }
                            return;
                        }
                        Log.e("GmsClient", "service descriptor mismatch: " + getServiceDescriptor() + " vs. " + binder.getInterfaceDescriptor());
                    } catch (RemoteException | RuntimeException e) {
                        Log.w("GmsClient", "service probably died", e);
                    }
                    failure = new ConnectionResult(8, null);
                }
                setState(1, null);
                if (ServiceClient.this.failedCallback != null) {
                    ServiceClient.this.failedCallback.onConnectionFailed(failure);
                }
            }
        });
    }

    /**
     * The broker binding: connecting reports the binding result, losing it suspends the client.
     */
    public final class Binding implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            postBindingResult(this, binder == null ? new ConnectionResult(16) : ConnectionResult.SUCCESS, binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            final Binding binding = this;
            ServiceClient.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (binding != ServiceClient.this.binding) {
                        return;
                    }
                    setState(1, null);
                    if (ServiceClient.this.connectionCallbacks != null) {
                        ServiceClient.this.connectionCallbacks.onConnectionSuspended(1);
                    }
                }
            });
        }
    }

    /**
     * The callbacks handed to the broker with each request.
     */
    public final class Callbacks extends CallbacksListener.CallbacksStub {
        public final Binding binding;

        public Callbacks(Binding binding) {
            this.binding = binding;
        }

        @Override
        public void onConnected(int status, IBinder binder, Bundle bundle) {
            postServiceResult(this.binding, status, binder, bundle);
        }

        @Override
        public void onStatusReceived(int status, Bundle bundle) {
            Log.wtf("GmsClient", "received unexpected onPostInitComplete callback", new Exception());
        }

        @Override
        public void onServiceBound(int status, IBinder binder, FeatureRequest request) {
            if (request != null) {
                ServiceClient.this.features = request.features;
            }
            onConnected(status, binder, request == null ? null : request.extras);
        }
    }

    /**
     * Connection progress for a client used on its own: once the broker is bound it asks for the
     * service; a failure goes to the failure listener.
     */
    public class ConnectionCallbackAdapter implements SignInResultCallbacks {
        @Override
        public void onServiceBindingResult(@NonNull ConnectionResult connectionResult) {
            if (connectionResult.isSuccess()) {
                getRemoteService(null, ServiceClient.this.getScopes());
            } else if (ServiceClient.this.failedCallback != null) {
                ServiceClient.this.failedCallback.onConnectionFailed(connectionResult);
            }
        }
    }
}
