/*
 * Tests the login flow against the stub API server. Each test starts a LoginActivity with
 * server_url pointed at the shared stub and enters credentials. It then waits on the main looper
 * until the activity finishes or a toast or dialog appears. The tests cover the splash version
 * text and hand-off, the required-fields message, the menu hand-off with its status URL, the
 * other-device dialog and its confirm path, dismissal on pause, and the error toast for an unknown
 * email or a server with no listener.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import static com.solsatia.android.exoplayer2.iptvtucuman30.activities.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    ActivityController<LoginActivity> controller;
    LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Starts the stub once per JVM and resets the preference to it each time, because one test
        // below points it at another port.
        StubServer.use();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    /**
     * Pops the next activity start recorded on the application, or null if there is none.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void logIn(String email, String password) {
        login.inputField.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    @Test
    public void splashShowsVersionThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v3.0", ((TextView) splash.findViewById(R.id.textInputVersion)).getText().toString());
        // Four seconds of looper time let the splash screen move on, after which it must have
        // started the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldShowsMessageAndSendsNothing() throws Exception {
        logIn("ana@example.com", "");
        assertEquals(login.getString(R.string.login_fields_required), ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any background work time to deliver before checking that no
        // activity was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void noOtherSessionOpensMenu() throws Exception {
        logIn("dana+tv@example.com", "secret");
        waitFor(login::isFinishing);
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The plus sign in the email must appear percent-encoded as %2B at the end of the status
        // URL.
        assertTrue(menu.getStringExtra(MenuActivity.EXTRA_STATUS_URL).endsWith("dana%2Btv@example.com"));
    }

    @Test
    public void otherDeviceIsNamedAndConfirmingClosesItOnTheServer() throws Exception {
        logIn("beto@example.com", "secret");
        // The stub server answers this email with another active device, named Living room TV in
        // the dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Living room TV"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(login::isFinishing);
        // serverResponse must hold the close-session reply by the time the login screen finishes
        // and the menu starts.
        assertEquals("Session on Living room TV closed", login.serverResponse);
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pauseDismissesTheDeviceDialog() throws Exception {
        logIn("carla@example.com", "secret");
        waitFor(() -> login.alertDialog != null);
        // Pausing must dismiss the device dialog the login screen still holds.
        controller.pause();
        assertFalse(login.alertDialog.isShowing());
    }

    @Test
    public void unknownEmailOrStoppedServerShowsMessage() throws Exception {
        String error = login.getString(R.string.server_error);
        logIn("nobody@example.com", "secret");
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the first toast, so the second wait can only pass on a new one.
        ShadowToast.reset();
        // freePort returns a port that had no listener a moment ago, so this login's request fails
        // to connect.
        StubServer.pointAt("http://127.0.0.1:" + StubServer.freePort());
        logIn("ana@example.com", "secret");
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the login screen open.
        assertFalse(login.isFinishing());
    }
}
