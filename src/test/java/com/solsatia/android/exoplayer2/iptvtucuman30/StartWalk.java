/*
 * Drives the app as a user would under Robolectric and prints what each screen shows. It opens the
 * launch intent's activity and takes the next started activity as the login screen. It types the
 * credentials from system properties, then polls for toasts, device dialogs (accepting each) and
 * the menu activity. Once the menu opens, it waits for each page of categories and scrolls until
 * hasMore is false, then taps the list's floating button. The helpers share the application's
 * started-activity queue and walk the view tree to collect text.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.categories.MediaListFragment;

import com.solsatia.android.exoplayer2.iptvtucuman30.activities.LoginActivity;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.MenuActivity;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not part of the test run): launches the manifest's launcher activity under
 * Robolectric against the server at -Dserver_url, logs in with -Demail and -Dpassword as a user
 * would and prints what each screen shows. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    @Test
    public void walk() throws Exception {
        // pointAt stores the URL in the app's default preferences under server_url; without the
        // property a fixed loopback port is used.
        StubServer.pointAt(System.getProperty("server_url", "http://127.0.0.1:8089"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        show(open(launch));
        // Three seconds of looper time let the launch screen start its next activity, which is
        // then opened as the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = (LoginActivity) open(next());
        show(login);
        login.inputField.setText(System.getProperty("email", ""));
        login.passwordInput.setText(System.getProperty("password", ""));
        System.out.println("> type email '" + login.inputField.getText() + "', password '"
                + login.passwordInput.getText().toString().replaceAll(".", "*") + "'");
        System.out.println("> tap " + login.loginButton.getText());
        login.loginButton.performClick();
        Intent menu = null;
        AlertDialog seen = null;
        // Polls up to 200 rounds of 25 ms, about 5 s, printing new toasts and accepting each newly
        // shown dialog through its positive button, until some activity has been started.
        for (int i = 0, toasts = 0; menu == null && i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            // Comparing with the last count seen prints the latest toast only when new ones have
            // appeared since the previous round.
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[message] " + ShadowToast.getTextOfLatestToast());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // seen keeps a dialog that was already answered from being clicked again in later
            // rounds.
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                System.out.println("[dialog] " + shadowOf(dialog).getMessage());
                System.out.println("> tap " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // Any started activity ends the loop; it is opened as the menu below.
            menu = next();
        }
        if (menu == null) {
            System.out.println("(the login screen stays open)");
            return;
        }
        MenuActivity menuScreen = (MenuActivity) open(menu);
        // The categories fragment is found by its container id, and its fields are read directly.
        MediaListFragment list = (MediaListFragment) menuScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentCategories);
        for (int page = 0; page < 20; page++) {
            // Waits up to 200 rounds, each a 25 ms sleep plus 20 ms of looper time, while the list
            // is refreshing or still empty.
            for (int i = 0; i < 200 && (list.refreshLayout.isRefreshing() || list.categories.isEmpty()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            show(menuScreen);
            // With no more pages, the floating button is tapped, the result is shown and the walk
            // ends; otherwise it scrolls by 10000 px and loops, for at most 20 pages.
            if (!list.hasMore) {
                System.out.println("> tap " + list.fab.getContentDescription());
                list.fab.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                show(menuScreen);
                break;
            }
            System.out.println("> scroll down");
            list.recyclerView.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Pops the next activity start recorded on the application, or null if there is none; each
     * call consumes one.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds the activity class named by the intent's component, passing the intent, and runs
        // it through setup's lifecycle steps before returning it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void show(Activity screen) {
        StringBuilder text = new StringBuilder();
        texts(screen.getWindow().getDecorView(), text);
        // Prints the screen's class name followed by each collected text, separated by pipes.
        System.out.println("[" + screen.getClass().getSimpleName() + "]" + text);
    }

    static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint, so an empty field still shows what it asks for.
            CharSequence s = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (s != null && s.length() > 0) {
                out.append(" | ").append(s);
            }
        } else if (view.getContentDescription() != null) {
            out.append(" | (button) ").append(view.getContentDescription());
        }
        // Only a ViewGroup has children, so the loop condition skips recursion for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
