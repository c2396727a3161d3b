/*
 * Holds what a client is built with. The constructor fixes the account, the scopes and the real
 * client's two names, while the sign-in options and the session id stay mutable and are set after
 * construction. Builder collects the four constructor values through chained setters, and build()
 * passes them on unchanged.
 */
package app.api.client;

import android.accounts.Account;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import app.signin.client.SignInOptions;

import java.util.Collections;
import java.util.Set;

/**
 * What a client is built with: the account it acts for, the requested scopes, the real client's
 * class and package, the sign-in options and the sign-in session id.
 */
public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final String realClientClassName;
    public final String realClientPackageName;
    /**
     * Assigned directly through the field; getSignInOptions returns null until then.
     */
    public SignInOptions signInOptions;
    public Integer sessionId;

    public ClientSettings(@Nullable Account account, Set<Scope> scopes, String realClientClassName, String realClientPackageName) {
        this.account = account;
        // Null scopes become the empty set. Any other set is wrapped read-only, so callers of
        // getScopes cannot change it, but later changes to the caller's original set still show
        // through the wrapper.
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes);
        this.realClientClassName = realClientClassName;
        this.realClientPackageName = realClientPackageName;
    }

    /**
     * The account, or the "<<default account>>" placeholder when none was requested.
     */
    public final Account getAccount() {
        // A new placeholder Account is created on every call when none was requested;
        // getRequestedAccount returns the raw null instead.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    @Nullable
    public final Account getRequestedAccount() {
        return this.account;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * The real client's class name tags the client's service bindings.
     */
    public final String getAttributionTag() {
        return this.realClientClassName;
    }

    public final String getRealClientPackageName() {
        return this.realClientPackageName;
    }

    @Nullable
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    /**
     * Replaces any earlier id; null is accepted and clears it.
     */
    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public static final class Builder {
        public Account account;
        public Set<Scope> scopes;
        public String realClientClassName;
        public String realClientPackageName;

        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        public final Builder setScopes(Set<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public final Builder setRealClientClassName(String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        public final Builder setRealClientPackageName(String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }

        /**
         * Values never set reach the constructor as null; null scopes then end up as the empty
         * set.
         */
        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, this.realClientClassName, this.realClientPackageName);
        }
    }
}
