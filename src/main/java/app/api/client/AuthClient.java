/*
 * Extends the service client with an account and a scope set, both taken from the client settings
 * at construction. The short constructor fills in the shared connection manager and the
 * availability helper and requires non-null callbacks. The long one adapts the listeners into the
 * base class's callback types. Scopes pass through validateScopes, which lets a subclass narrow
 * them through getImpliedScopes but rejects any widening.
 */
package app.api.client;

import com.google.android.gms.common.internal.Preconditions;

import app.api.result.ApiAvailability;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class AuthClient<T extends IInterface> extends ServiceClient<T> implements app.api.internal.Api.ClientConnection {
   public final Account account;
   public final ClientSettings options;
   public final Set<Scope> scopes;

   public AuthClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, app.api.internal.ConnectionCallbacks connectionCallbacks, app.api.internal.OnConnectionFailedListener onConnectionFailedListener) {
      // Preconditions.checkNotNull throws NullPointerException on a null callback or listener, so
      // this path never hands null to the adapters.
      this(context, looper, ConnectionManager.getInstance(context), ApiAvailability.getInstance(), serviceId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(onConnectionFailedListener));
   }

   public AuthClient(Context context, Looper looper, ConnectionManager connectionManager, ApiAvailability apiAvailability, int serviceId, ClientSettings clientSettings, app.api.internal.ConnectionCallbacks connectionCallbacks, app.api.internal.OnConnectionFailedListener onConnectionFailedListener) {
      super(context, looper, connectionManager, apiAvailability, serviceId, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(onConnectionFailedListener), clientSettings.getAttributionTag());
      this.options = clientSettings;
      this.account = clientSettings.getAccount();
      // Validated once here; getScopes later returns this stored set.
      this.scopes = validateScopes(clientSettings.getScopes());
   }

   @Nullable
   public static ServiceClient.BaseConnectionCallbacks wrapConnectionCallbacks(@Nullable app.api.internal.ConnectionCallbacks connectionCallbacks) {
      // A null listener stays null rather than being wrapped, so a null passes to the base
      // constructor unchanged.
      return connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks);
   }

   @Nullable
   public static ServiceClient.OnConnectionFailedCallback wrapConnectionFailedListener(@Nullable app.api.internal.OnConnectionFailedListener onConnectionFailedListener) {
      return onConnectionFailedListener == null ? null : new ConnectionFailedWrapper(onConnectionFailedListener);
   }

   @Override
   public int getMinApkVersion() {
      return super.getMinApkVersion();
   }

   @Override
   public final Account getAccount() {
      return this.account;
   }

   @Override
   public final Set<Scope> getScopes() {
      return this.scopes;
   }

   @NonNull
   public Set<Scope> getImpliedScopes(@NonNull Set<Scope> scopes) {
      return scopes;
   }

   public final Set<Scope> validateScopes(@NonNull Set<Scope> set) {
      // Implied scopes may only narrow the requested set, never add to it
      Set<Scope> impliedScopes = getImpliedScopes(set);
      // Example: requested {A, B} with implied {A} stores {A}; implied {A, C} throws because C was
      // not requested. An empty implied set always passes.
      for(final Scope scope : impliedScopes) {
         if (!set.contains(scope)) {
            throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
         }
      }
      return impliedScopes;
   }
}
