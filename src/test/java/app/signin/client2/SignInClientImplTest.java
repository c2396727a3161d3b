/*
 * Checks that createSignInBundle reads the SignInOptions stored in the settings and copies each of
 * its fields into a Bundle. Each field goes under its own key, made of a shared prefix plus the
 * option name.
 */
package app.signin.client2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import app.api.client.ClientSettings;
import app.signin.client.SignInOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInClientImplTest {
    @Test
    public void signInBundleCarriesEachOptionUnderItsOwnKey() {
        ClientSettings settings = new ClientSettings(null, null, "Client", "com.example");
        // The two version values differ (7 and 9), so writing one under the other's key would fail
        // an assertion.
        SignInOptions options = new SignInOptions(true, false, "server-id", true, "example.com", false, 7L, 9L);
        settings.signInOptions = options;
        Bundle bundle = SignInClientImpl.createSignInBundle(settings);
        String key = "com.google.android.gms.signin.internal.";
        assertEquals(options.isOfflineAccessRequested(), bundle.getBoolean(key + "offlineAccessRequested"));
        assertEquals(options.isIdTokenRequested(), bundle.getBoolean(key + "idTokenRequested"));
        assertEquals(options.getServerClientId(), bundle.getString(key + "serverClientId"));
        assertEquals(options.isForceCodeForRefreshToken(), bundle.getBoolean(key + "forceCodeForRefreshToken"));
        assertEquals(options.isWaitForAccessTokenRefresh(), bundle.getBoolean(key + "waitForAccessTokenRefresh"));
        // The version getters return boxed Longs, unboxed here to compare with getLong.
        assertEquals(options.getAuthApiSignInModuleVersion().longValue(), bundle.getLong(key + "authApiSignInModuleVersion"));
        assertEquals(options.getRealClientLibraryVersion().longValue(), bundle.getLong(key + "realClientLibraryVersion"));
    }
}
