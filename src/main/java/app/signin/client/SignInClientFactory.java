package app.signin.client;

import app.api.internal.Api;

/**
 * The builder of the sign-in client that SignInCoordinator uses by default.
 */
public final class SignInClientFactory {
    public static final Api.ClientBuilder<? extends SignInClient, SignInOptions> CLIENT_BUILDER =
            new SignInClientBuilder();
}
