/*
 * Holds an immutable set of sign-in options that SignInClientBuilder hands to the sign-in client
 * when one is built. Every field is final and set once by the constructor, so one instance can be
 * shared by many clients. The two String and two Long fields may be null, as their @Nullable
 * getters signal, while the four boolean flags carry plain true or false values. A single shared
 * default instance is created during class initialization and is used whenever the builder
 * receives no options.
 */
package app.signin.client;

import app.api.internal.Api;

import androidx.annotation.Nullable;

/**
 * Sign-in option set. DEFAULT_OPTIONS has all flags false and all nullable fields null.
 */
public final class SignInOptions implements Api.ApiOptions {
    /**
     * Shared default instance; SignInClientBuilder passes it when its options argument is null, so
     * clients built there never receive null options.
     */
    public static final SignInOptions DEFAULT_OPTIONS;
    public final String serverClientId;
    public final Long authApiSignInModuleVersion;
    public final boolean waitForAccessTokenRefresh;
    public final String hostedDomain;
    public final boolean idTokenRequested;
    public final boolean offlineAccessRequested;
    public final boolean forceCodeForRefreshToken;
    public final Long realClientLibraryVersion;

    public final boolean isOfflineAccessRequested() {
        return this.offlineAccessRequested;
    }

    @Nullable
    public final Long getAuthApiSignInModuleVersion() {
        return this.authApiSignInModuleVersion;
    }

    @Nullable
    public final String getHostedDomain() {
        return this.hostedDomain;
    }

    @Nullable
    public final String getServerClientId() {
        return this.serverClientId;
    }

    @Nullable
    public final Long getRealClientLibraryVersion() {
        return this.realClientLibraryVersion;
    }

    // The arguments come in the order SignInClientImpl.createSignInBundle writes the options.
    public SignInOptions(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId, boolean forceCodeForRefreshToken, String hostedDomain, boolean waitForAccessTokenRefresh, Long authApiSignInModuleVersion, Long realClientLibraryVersion) {
        this.offlineAccessRequested = offlineAccessRequested;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.hostedDomain = hostedDomain;
        this.waitForAccessTokenRefresh = waitForAccessTokenRefresh;
        this.authApiSignInModuleVersion = authApiSignInModuleVersion;
        this.realClientLibraryVersion = realClientLibraryVersion;
    }

    public final boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    public final boolean isIdTokenRequested() {
        return this.idTokenRequested;
    }

    public final boolean isWaitForAccessTokenRefresh() {
        return this.waitForAccessTokenRefresh;
    }

    static {
        new Builder();
        // Assigned once during class initialization, so DEFAULT_OPTIONS is ready before any other
        // code can read it.
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
    }

    public static final class Builder {
    }
}
