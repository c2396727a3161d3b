package app.signin.client;

import app.api.internal.Api;

import androidx.annotation.Nullable;

/**
 * Sign-in option set. DEFAULT_OPTIONS has all flags false and all nullable fields null.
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

    @Nullable
    public final String getAccountName() {
        return this.accountName;
    }

    @Nullable
    public final Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    // The arguments come in the order SignInClientImpl.createSignInBundle writes the options.
    public SignInOptions(boolean z, boolean z2, String str, boolean z3, String str2, boolean z4, Long l, Long l2) {
        this.requestIdToken = z;
        this.requestEmail = z2;
        this.accountName = str;
        this.requestProfile = z3;
        this.hostedDomain = str2;
        this.forceCodeForRefreshToken = z4;
        this.expirationTime = l;
        this.timeoutMillis = l2;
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
