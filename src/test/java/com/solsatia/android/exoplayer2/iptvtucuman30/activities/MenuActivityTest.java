/*
 * Checks that MenuActivity's verify-account dialog shows the menu_verify_account text, and that
 * its positive button starts an activity whose data is the account URL passed in.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void verifyAccountDialogOpensTheAccountUrl() throws Exception {
        StubServer.use();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra(MenuActivity.EXTRA_STATUS_URL, "/status?q=ana@example.com");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        menu.showVerifyAccountDialog("https://example.com/account", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.menu_verify_account), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click's queued work before the started activity is read from the menu's
        // shadow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://example.com/account"), shadowOf(menu).getNextStartedActivity().getData());
    }
}
