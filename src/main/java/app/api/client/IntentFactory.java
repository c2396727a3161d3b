package app.api.client;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The intents that resolve an availability error: the app-details settings of a package, its
 * Play Store listing, and the wear update action.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createPackageIntent(String packageName) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", packageName, null));
    }

    /** A market://details link for packageName; a non-empty tag goes in as pcampaignid. */
    public static Intent createStoreIntent(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tag)) {
            uri.appendQueryParameter("pcampaignid", tag);
        }
        return new Intent(Intent.ACTION_VIEW).setData(uri.build()).setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    public static Intent createWearIntent() {
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION")
                .setPackage("com.google.android.wearable.app");
    }
}
