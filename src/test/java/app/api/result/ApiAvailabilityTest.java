/*
 * Exercises ApiAvailability against Robolectric's package manager and changes what is installed to
 * drive the status codes. The code is 1 with no Play services package and 18 while an install
 * session for it exists. It is 2 when the installed version is below
 * ApiAvailabilityLight.gmsVersionCode or below a higher required version, 3 when the package is
 * disabled, and 0 when it is current. The same codes then drive the resolution intents, the
 * exception from ensurePlayServicesAvailable, the error dialog for both fragment kinds, and the
 * notification on the availability channel.
 */
package app.api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApiAvailabilityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiAvailability availability = ApiAvailability.getInstance();
    /**
     * Campaign prefix expected in store links: gcore_ followed by the library's required Play
     * services version code.
     */
    private final String gcore = "gcore_" + ApiAvailabilityLight.gmsVersionCode;

    /**
     * Installs a minimal package info for the Play services package carrying only its name and the
     * given version code.
     */
    private void installGms(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void statusCodeFollowsTheInstalledPlayServices() throws Exception {
        // Nothing is installed yet, which gives 1.
        assertEquals(1, availability.getAvailabilityStatus(context));
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.google.android.gms");
        context.getPackageManager().getPackageInstaller().createSession(params);
        // An open install session with no package installed gives 18.
        assertEquals(18, availability.getAvailabilityStatus(context));
        // 1000 below the required version gives 2, and exactly the required version gives 0.
        installGms(ApiAvailabilityLight.gmsVersionCode - 1000);
        assertEquals(2, availability.getAvailabilityStatus(context));
        installGms(ApiAvailabilityLight.gmsVersionCode);
        assertEquals(0, availability.getAvailabilityStatus(context));
        // checkAvailability compares against the version passed in, so asking for 1000 more than
        // is installed gives 2 even though the default check passes.
        assertEquals(2, availability.checkAvailability(context, ApiAvailabilityLight.gmsVersionCode + 1000));
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.google.android.gms").applicationInfo.enabled = false;
        // Disabling the installed application gives 3.
        assertEquals(3, availability.getAvailabilityStatus(context));
        // With the app's own meta-data cleared, the check throws, and its message names
        // com.google.android.gms.version.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        try {
            availability.getAvailabilityStatus(context);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("com.google.android.gms.version"));
        }
    }

    @Test
    public void recoverableErrorsHaveResolutionIntents() {
        // 1 and 3 count as recoverable and 18 does not, and that split decides which codes get a
        // resolution intent below.
        assertTrue(availability.isUserRecoverableError(1));
        assertTrue(availability.isUserRecoverableError(3));
        assertFalse(availability.isUserRecoverableError(18));
        Intent store = availability.getErrorResolutionIntent(context, 1, "d");
        assertEquals("com.android.vending", store.getPackage());
        // For 1 the intent targets com.android.vending with a details link for the Play services
        // package; the campaign id joins the gcore prefix, the tag d, the caller's package name
        // and 30 with hyphens.
        assertEquals("market://details?id=com.google.android.gms&pcampaignid=" + gcore + "-d-"
                + context.getPackageName() + "-30", store.getDataString());
        // For 3 the intent carries a package: URI naming the Play services package.
        assertEquals("package:com.google.android.gms",
                availability.getErrorResolutionIntent(context, 3, null).getDataString());
        // 18 has no resolution, so the result is null.
        assertNull(availability.getErrorResolutionIntent(context, 18, null));
        // The pending intent wraps the same store link; with no tag given the tag position is
        // empty, hence the double hyphen.
        Intent pending = shadowOf(availability.getErrorPendingIntent(context, 2, 5)).getSavedIntent();
        assertEquals("market://details?id=com.google.android.gms&pcampaignid=" + gcore + "--"
                + context.getPackageName() + "-30", pending.getDataString());
        // Code 0 needs no resolution, so no pending intent is made.
        assertNull(availability.getErrorPendingIntent(context, 0, 5));
    }

    @Test
    public void ensurePlayServicesAvailableThrowsTheResolution() throws Exception {
        try {
            // With nothing installed the call throws ResolvableStatusException carrying code 1 and
            // a store intent tagged e.
            availability.ensurePlayServicesAvailable(context, ApiAvailabilityLight.gmsVersionCode);
            fail();
        } catch (ResolvableStatusException e) {
            assertEquals(1, e.statusCode);
            assertTrue(e.intent.getDataString().contains("pcampaignid=" + gcore + "-e-"));
        }
        installGms(ApiAvailabilityLight.gmsVersionCode);
        // With the current version installed the call returns normally.
        availability.ensurePlayServicesAvailable(context, ApiAvailabilityLight.gmsVersionCode);
        // Deleting the package and opening an install session gives 18, which has no resolution,
        // so the plain ErrorCodeException is thrown instead.
        shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.google.android.gms");
        context.getPackageManager().getPackageInstaller().createSession(params);
        try {
            availability.ensurePlayServicesAvailable(context, ApiAvailabilityLight.gmsVersionCode);
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(18, e.errorCode);
        }
    }

    @Test
    public void errorDialogButtonStartsTheResolution() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Code 0 shows nothing and returns false.
        assertFalse(availability.showErrorDialog(activity, 0, 42, null));
        assertTrue(availability.showErrorDialog(activity, 1, 42, null));
        // The dialog fragment is committed through the fragment manager, so the looper has to run
        // before the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GooglePlayServicesErrorDialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Get Google Play services", shadowOf(dialog).getTitle().toString());
        // The message begins with the app's own name read from R.string.app_name.
        assertEquals(context.getString(R.string.app_name) + " won't run without Google Play services, which are missing from your device.",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Install", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Clicking Install starts the resolution for result with the request code passed to
        // showErrorDialog, and dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals("com.android.vending", started.intent.getPackage());
        assertFalse(dialog.isShowing());

        // A plain Activity has no support fragment manager, so here the dialog is a platform
        // DialogFragment under the same tag, and code 2 labels its button Update.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(availability.showErrorDialog(plain, 2, 42, null));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment platform = (android.app.DialogFragment) plain.getFragmentManager()
                .findFragmentByTag("GooglePlayServicesErrorDialog");
        assertEquals("Update", ((AlertDialog) platform.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void notificationsGoOutOnTheAvailabilityChannel() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        availability.showErrorNotification(context, 18);
        // Nothing is posted at once for code 18.
        assertEquals(0, shadowOf(manager).size());
        // Code 18 checks again two minutes later and then reports the status found (1 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The notification id 10436 is where the result is looked up, and its channel is created
        // under the name checked below.
        Notification notification = shadowOf(manager).getNotification(10436);
        assertEquals("com.google.android.gms.availability", notification.getChannelId());
        assertEquals("Google Play services error", notification.tickerText.toString());
        assertEquals("Google Play services availability",
                manager.getNotificationChannel("com.google.android.gms.availability").getName().toString());
        manager.cancelAll();
        // A recoverable code such as 2 posts a notification titled for an update and returns true,
        // while 18 returns false.
        assertTrue(availability.resolveWithNotification(context, new ConnectionResult(2), 3));
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Update Google Play services",
                shadowOf(manager).getNotification(10436).extras.getString(Notification.EXTRA_TITLE));
        assertFalse(availability.resolveWithNotification(context, new ConnectionResult(18), 3));
    }
}
