package app.signin.client;

import app.api.internal.Api;

import androidx.annotation.Nullable;

/**
 * Sign-in option set. Every instance carries the same values: all flags false and all nullable
 * fields null.
 */
public final class SignInOptions implements Api.ApiOptions {
    public static final SignInOptions DEFAULT_OPTIONS;
    public final String accountName;
    public final Long expirationTime;
    public final boolean forceCodeForRefreshToken;
    public final String hostedDomain;
    public final boolean requestEmail;
    public final boolean requestIdToken;
    public final boolean requestProfile;
    public final Long timeoutMillis;

    public final boolean isRequestIdToken() {
        return this.requestIdToken;
    }

    @Nullable
    public final Long getExpirationTime() {
        return this.expirationTime;
    }

    @Nullable
    public final String getHostedDomain() {
        return this.hostedDomain;
    }

    /**
     * Not marked nullable, but the constructor always sets this to null.
     */
    public final String getAccountName() {
        return this.accountName;
    }

    @Nullable
    public final Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    // The arguments are ignored; every option is left unset.
    public SignInOptions(boolean z, boolean z2, String str, boolean z3, String str2, boolean z4, Long l, Long l2) {
        this.requestIdToken = false;
        this.expirationTime = null;
        this.hostedDomain = null;
        this.accountName = null;
        this.timeoutMillis = null;
        this.requestProfile = false;
        this.requestEmail = false;
        this.forceCodeForRefreshToken = false;
    }

    public final boolean isRequestProfile() {
        return this.requestProfile;
    }

    public final boolean isRequestEmail() {
        return this.requestEmail;
    }

    public final boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    static {
        // The Builder instance is created and then discarded.
        new Builder();
        // DEFAULT_OPTIONS is created once and shared. Its fields are final, so sharing it cannot
        // leak changes.
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
    }

    public static final class Builder {
    }
}
