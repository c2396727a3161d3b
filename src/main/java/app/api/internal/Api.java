/*
 * Describes one API by pairing a name with a builder that makes its client connection and a key of
 * the same connection type. The nested interfaces set the contracts around it. ClientConnection is
 * the connect, sign-out and status lifecycle a built client offers. ApiOptions and its two
 * sub-interfaces tell ApiManager where to find an account. ClientBuilder is the factory ApiManager
 * calls.
 */
package app.api.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import app.api.client.AccountAccessor;
import app.api.client.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import app.api.result.Feature;

import java.util.Set;

/**
 * O is the options type, shared by the builder's options argument and by ApiManager, which holds
 * an Api<O> together with an O.
 */
public final class Api<O extends Api.ApiOptions> {
    public final String name;
    /**
     * Stored with a wildcard, but the constructor only accepts a key whose connection type matches
     * the builder's.
     */
    public final ClientBuilderKey<?> clientKey;
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * Marker with no methods; ClientConnection and ServiceClient both extend it, so either fits
     * the bounds on ClientKeyBase and BaseClientBuilder.
     */
    public interface ClientKey {
    }

    public static class ClientKeyBase<C extends ClientKey> {
    }

    public static class BaseClientBuilder<T extends ClientKey, O> {
    }

    /**
     * Bound to ClientConnection, so it can only key builders of real client connections.
     */
    public static final class ClientBuilderKey<C extends ClientConnection> extends ClientKeyBase<C> {
    }

    public interface ClientConnection extends ClientKey {
        void connect(app.api.client.ServiceClient.SignInResultCallbacks connectCallbacks);

        void disconnect();

        String getEndpointPackageName();

        Feature[] getAvailableFeatures();

        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> set);

        void signOut(app.api.client.ServiceClient.ConnectionLostListener connectionLostListener);

        boolean isConnected();

        boolean isConnecting();

        boolean requiresGooglePlayServices();

        int getMinApkVersion();

        boolean requiresSignIn();
    }

    /**
     * ApiManager.getClientSettings looks for GoogleSignInOptions with a non-null account first,
     * then AccountOptions; any other options give a null account and no scopes.
     */
    public interface ApiOptions {

        interface GoogleSignInOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface AccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    /**
     * ApiManager.buildClient passes one ClientState object as both connectionCallbacks and
     * onConnectionFailedListener.
     */
    public static abstract class ClientBuilder<T extends ClientConnection, O> extends BaseClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O o, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);
    }

    /**
     * createInterface turns a bound IBinder into the typed interface T, the same type
     * onServiceConnected receives.
     */
    public interface ServiceClient<T extends IInterface> extends ClientKey {
        T createInterface(IBinder iBinder);

        String getServiceDescriptor();

        String getStartServiceAction();

        void onServiceConnected(int i, T t);
    }

    /**
     * The method-level C forces the builder and the key to agree on one connection type. Both are
     * checked for null before any field is set; name is not checked.
     */
    public <C extends ClientConnection> Api(String name, ClientBuilder<C, O> clientBuilder, ClientBuilderKey<C> clientBuilderKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientBuilderKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientBuilderKey;
    }

    public final String getName() {
        return this.name;
    }

    public final ClientBuilder<?, O> getClientBuilder() {
        Preconditions.checkState(this.clientBuilder != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
        return this.clientBuilder;
    }
}
