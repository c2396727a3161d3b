/*
 * Builds a sign-in service client on top of AuthClient. The static createSignInBundle turns
 * ClientSettings and its SignInOptions into a Bundle of string-keyed values, and the second
 * constructor stores that bundle as extras. buildGetServiceRequestExtras returns the extras,
 * adding the real client package name when it differs from this app's package. createFromBinder
 * wraps the binder for the service named by getServiceDescriptor, startSignIn calls connect, and
 * setCallbacks sends the account and session id to the service, reporting a failure response to
 * the callbacks if the remote call throws.
 */
package app.signin.client2;

import app.api.client.AccountSignInResponse;
import app.api.client.AuthClient;
import app.api.client.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import app.api.client.ServiceClient;
import app.api.result.ApiAvailabilityLight;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.OnConnectionFailedListener;
import com.google.android.gms.auth.api.signin.internal.Storage;
import app.signin.client.SignInClient;
import app.signin.client.SignInOptions;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInClientImpl extends AuthClient implements SignInClient {
    public final boolean requiresSignIn;
    public final ClientSettings clientSettings;
    /**
     * This bundle is shared and mutable: buildGetServiceRequestExtras writes into it and returns
     * this same object.
     */
    public final Bundle extras;
    public Integer sessionId;

    /**
     * The enabled flag is what requiresSignIn returns. sessionId comes straight from settings
     * and may be null, which setCallbacks does not allow.
     */
    public SignInClientImpl(Context context, Looper looper, boolean enabled, ClientSettings settings, Bundle bundle, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 44, settings, callbacks, failedListener);
        requiresSignIn = enabled;
        clientSettings = settings;
        extras = bundle;
        sessionId = settings.getSessionId();
    }

    public SignInClientImpl(Context ctx, Looper looper, boolean enabled, ClientSettings settings, SignInOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this(ctx, looper, true, settings, createSignInBundle(settings), callbacks, failedListener);
    }

    /**
     * Writes the requested-account key on every call, the session id only when it is non-null, and
     * the option keys only when getSignInOptions() is non-null. For example, session id 3 with no
     * options yields a bundle holding just the requested account and session id 3.
     */
    public static Bundle createSignInBundle(ClientSettings settings) {
        SignInOptions options = settings.getSignInOptions();
        Integer sessionId = settings.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", settings.getRequestedAccount());
        if (sessionId != null) {
            bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId.intValue());
        }

        if (options != null) {
            bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", options.isOfflineAccessRequested());
            bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", options.isIdTokenRequested());
            bundle.putString("com.google.android.gms.signin.internal.serverClientId", options.getServerClientId());
            // Written as true whenever options exist; no value from the options feeds it.
            bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
            bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", options.isForceCodeForRefreshToken());
            bundle.putString("com.google.android.gms.signin.internal.hostedDomain", options.getHostedDomain());
            bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", options.isWaitForAccessTokenRefresh());
            // Each version is unboxed only after a null check, so a missing version leaves its key
            // out instead of throwing.
            if (options.getAuthApiSignInModuleVersion() != null) {
                bundle.putLong("com.google.android.gms.signin.internal.authApiSignInModuleVersion", options.getAuthApiSignInModuleVersion().longValue());
            }

            if (options.getRealClientLibraryVersion() != null) {
                bundle.putLong("com.google.android.gms.signin.internal.realClientLibraryVersion", options.getRealClientLibraryVersion().longValue());
            }
        }

        return bundle;
    }

    @Override
    public int getMinApkVersion() {
        return ApiAvailabilityLight.gmsVersionCode;
    }

    @Override
    public String getServiceDescriptor() {
        // Must match the descriptor passed to queryLocalInterface in createFromBinder, or a
        // same-process implementation is not found.
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    @Override
    public boolean requiresSignIn() {
        return this.requiresSignIn;
    }

    @Override
    public Bundle buildGetServiceRequestExtras() {
        String realClientPackageName = this.clientSettings.getRealClientPackageName();
        // The key is added only when the two package names differ. For example, a context package
        // "a.b" with a real name "c.d" adds it, and a null real name also counts as different
        // because equals(null) is false.
        if (!this.getContext().getPackageName().equals(realClientPackageName)) {
            this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", this.clientSettings.getRealClientPackageName());
        }

        return this.extras;
    }

    @Override
    public IInterface createFromBinder(IBinder service) {
        // A null binder yields null. Otherwise queryLocalInterface returns any same-process
        // implementation for the descriptor, which is used directly if it is a ResponseCallbacks;
        // any other result, including null, is wrapped in a ResponseCallbacksProxy.
        if (service == null) {
            return null;
        } else {
            IInterface iface = service.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            return (IInterface)(iface instanceof ResponseCallbacks ? (ResponseCallbacks)iface : new ResponseCallbacksProxy(service));
        }
    }

    @Override
    public final void startSignIn() {
        this.connect(new ServiceClient.ConnectionCallbackAdapter());
    }

    @Override
    public final void setCallbacks(SignInCallbacks callbacks) {
        // Null callbacks throw here before any work, so the error path below always has an object
        // to report to.
        Preconditions.checkNotNull(callbacks, "Expecting a valid ISignInCallbacks");

        try {
            Account account = this.clientSettings.getAccount();
            GoogleSignInAccount googleSignInAccount = null;
            // Only the placeholder account name loads the saved default sign-in account; any other
            // name sends null. A null account throws on account.name.
            if ("<<default account>>".equals(account.name)) {
                googleSignInAccount = Storage.getInstance(this.getContext()).getSavedDefaultGoogleSignInAccount();
            }

            // sessionId is unboxed here, so a null value throws NullPointerException, which the
            // RemoteException handler does not catch.
            AccountSignInResponse createDefault = new AccountSignInResponse(account, this.sessionId.intValue(), googleSignInAccount);
            ConnectionResponse body = new ConnectionResponse(createDefault);
            ((ResponseCallbacks)this.getService()).signIn(body, callbacks);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");

            // After a failed remote call the caller still gets a SignInResponse with code 8
            // through onResolveAccount.
            try {
                callbacks.onResolveAccount(new SignInResponse(8));
            } catch (RemoteException callbackException) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }

    }
}
