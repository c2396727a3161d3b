/*
 * Binds one Api to a concrete options value and a derived ApiKey, and registers itself with the
 * shared ApiConnectionManager, getting an instance id there. The settings for a client are derived
 * from the options. A sign-in account supplies both the account and the requested scopes,
 * AccountOptions supplies only an account, and anything else gives neither. buildClient and
 * createSignInCoordinator both use those settings.
 */
package app.api.internal;

import app.api.client.ClientSettings;

import api.client.ApiConnectionManager;
import api.client.ApiKey;
import api.client.SignInCoordinator;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class ApiManager<O extends Api.ApiOptions> {
  public int instanceId;
  public Context context;
  public Api<O> api;
  public O options;
  public ApiKey<O> key;

  /**
   * Takes an instance id from the manager and registers the API there.
   */
  public ApiManager(Context context, Api<O> api, O options) {
    this.context = context;
    this.api = api;
    this.options = options;
    // The key is built before register(this), so every field is already assigned when the manager
    // receives this instance.
    this.key = new ApiKey<>(api, options);
    ApiConnectionManager manager = ApiConnectionManager.getInstance(context);
    // getAndIncrement returns the counter's current value and advances it; with the counter at 3
    // this instance gets 3 and the next gets 4.
    this.instanceId = manager.nextInstanceId.getAndIncrement();
    manager.register(this);
  }

  @WorkerThread
  public Api.ClientConnection buildClient(Looper looper, ApiConnectionManager.ClientState<O> clientState) {
    ClientSettings clientSettings = getClientSettings().build();
    return api.getClientBuilder().buildClient(context, looper, clientSettings, options, clientState, clientState);
  }

  public final int getInstanceId() { return instanceId; }

  public final ApiKey<O> getKey() { return key; }

  /**
   * Returns the unbuilt builder so callers can adjust it; both callers here call build() right
   * away.
   */
  public ClientSettings.Builder getClientSettings() {
    ClientSettings.Builder builder = new ClientSettings.Builder();
    // Account and scopes come from the sign-in account when the options carry one
    GoogleSignInAccount signInAccount;
    Account account;
    // If the options implement GoogleSignInOptions but return a null account, control falls to the
    // AccountOptions check.
    if (options instanceof Api.ApiOptions.GoogleSignInOptions
        && (signInAccount = ((Api.ApiOptions.GoogleSignInOptions) options).getGoogleSignInAccount()) != null) {
      account = signInAccount.getAccount();
    } else {
      account = options instanceof Api.ApiOptions.AccountOptions ? ((Api.ApiOptions.AccountOptions) options).getAccount() : null;
    }
    ClientSettings.Builder accountBuilder = builder.setAccount(account);
    Set<Scope> scopes;
    // The account is fetched again here. Scopes come only from a non-null sign-in account, so
    // AccountOptions alone always yields an empty scope set.
    if (options instanceof Api.ApiOptions.GoogleSignInOptions
        && (signInAccount = ((Api.ApiOptions.GoogleSignInOptions) options).getGoogleSignInAccount()) != null) {
      scopes = signInAccount.getRequestedScopes();
    } else {
      scopes = Collections.emptySet();
    }
    // The class name is the runtime class of the stored context, such as an Activity subclass, not
    // Context itself.
    return accountBuilder.setScopes(scopes).setRealClientClassName(context.getClass().getName()).setRealClientPackageName(context.getPackageName());
  }

  /**
   * The context parameter goes to the coordinator, while the settings are still built from the
   * field context given at construction.
   */
  public SignInCoordinator createSignInCoordinator(Context context, Handler handler) {
    return new SignInCoordinator(context, handler, getClientSettings().build());
  }
}
