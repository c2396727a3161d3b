/*
 * Maps an availability error code to the texts of the error dialog and notification. Titles and
 * button labels differ only for codes 1 to 3. Messages also cover 9 and 18, and any other code
 * gets the unknown-issue text. Message strings take the app's label as a format argument, and the
 * notification methods reuse the dialog texts.
 */
package app.api.client;

import app.api.result.ResourceIds;
import app.packageinfo.PackageQueryHolder;

import resources.ids.ErrorStringIds;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.DeviceProperties;

/**
 * The texts of the availability error dialog and notification, read from the Play services
 * resources by the ids in ErrorStringIds. Messages name the app.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    /** Title for codes 1-3; other codes have none. */
    @Nullable
    public static String getErrorTitle(Context context, int errorCode) {
        // Strings are read from the resources of the given context.
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.INSTALL_TITLE);
            case 2:
                return resources.getString(ErrorStringIds.UPDATE_TITLE);
            case 3:
                return resources.getString(ErrorStringIds.ENABLE_TITLE);
            default:
                return null;
        }
    }

    public static String getErrorMessage(Context context, int errorCode) {
        Resources resources = context.getResources();
        // The label is looked up once, before the switch, for every code, even where the chosen
        // text does not use it.
        String appName = getAppName(context);
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.INSTALL_TEXT, appName);
            case 2:
                // On a wearable without the Play Store, code 2 gets the wear update text, which
                // takes no app name.
                if (DeviceProperties.isWearableWithoutPlayStore(context)) {
                    return resources.getString(ErrorStringIds.WEAR_UPDATE_TEXT);
                }
                return resources.getString(ErrorStringIds.UPDATE_TEXT, appName);
            case 3:
                return resources.getString(ErrorStringIds.ENABLE_TEXT, appName);
            case 9:
                return resources.getString(ErrorStringIds.UNSUPPORTED_TEXT, appName);
            case 18:
                return resources.getString(ErrorStringIds.UPDATING_TEXT, appName);
            default:
                // The default case uses the same id that ApiAvailabilityBase.getErrorCode reads to
                // check that the resources are present.
                return resources.getString(ResourceIds.unknownIssueText, appName);
        }
    }

    /** Install, update or enable for codes 1-3, OK otherwise. */
    public static String getPositiveButtonText(Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.INSTALL_BUTTON);
            case 2:
                return resources.getString(ErrorStringIds.UPDATE_BUTTON);
            case 3:
                return resources.getString(ErrorStringIds.ENABLE_BUTTON);
            default:
                // The framework's own OK string.
                return resources.getString(android.R.string.ok);
        }
    }

    /** The error title, or the ticker text for codes without one. */
    public static String getNotificationTitle(Context context, int errorCode) {
        String title = getErrorTitle(context, errorCode);
        // For example, code 9 has no title, so its notification is titled with the ticker text
        // while its content is the unsupported message.
        return title != null ? title : context.getResources().getString(ErrorStringIds.TICKER_TEXT);
    }

    public static String getNotificationContent(Context context, int errorCode) {
        // The notification body is exactly the dialog message for the same code.
        return getErrorMessage(context, errorCode);
    }

    public static String getNotificationChannelName(Context context) {
        return context.getResources().getString(ErrorStringIds.NOTIFICATION_CHANNEL_NAME);
    }

    private static String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            // The label comes through PackageQueryHolder for this app's own package.
            return PackageQueryHolder.getInstance(context).getApplicationLabel(packageName).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the bare package name stands in for the
            // label.
            return packageName;
        }
    }
}
