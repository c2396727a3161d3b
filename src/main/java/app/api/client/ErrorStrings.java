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
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.ERROR_STRING_6);
            case 2:
                return resources.getString(ErrorStringIds.ERROR_STRING_12);
            case 3:
                return resources.getString(ErrorStringIds.ERROR_STRING_4);
            default:
                return null;
        }
    }

    public static String getErrorMessage(Context context, int errorCode) {
        Resources resources = context.getResources();
        String appName = getAppName(context);
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.ERROR_STRING_7, appName);
            case 2:
                if (DeviceProperties.isWearableWithoutPlayStore(context)) {
                    return resources.getString(ErrorStringIds.ERROR_STRING_13);
                }
                return resources.getString(ErrorStringIds.ERROR_STRING_11, appName);
            case 3:
                return resources.getString(ErrorStringIds.ERROR_STRING_3, appName);
            case 9:
                return resources.getString(ErrorStringIds.ERROR_STRING_1, appName);
            case 18:
                return resources.getString(ErrorStringIds.ERROR_STRING_14, appName);
            default:
                return resources.getString(ResourceIds.resourceId, appName);
        }
    }

    /** Install, update or enable for codes 1-3, OK otherwise. */
    public static String getPositiveButtonText(Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(ErrorStringIds.ERROR_STRING_5);
            case 2:
                return resources.getString(ErrorStringIds.ERROR_STRING_10);
            case 3:
                return resources.getString(ErrorStringIds.ERROR_STRING_2);
            default:
                return resources.getString(android.R.string.ok);
        }
    }

    /** The error title, or the ticker text for codes without one. */
    public static String getNotificationTitle(Context context, int errorCode) {
        String title = getErrorTitle(context, errorCode);
        return title != null ? title : context.getResources().getString(ErrorStringIds.TICKER_TEXT);
    }

    public static String getNotificationContent(Context context, int errorCode) {
        return getErrorMessage(context, errorCode);
    }

    public static String getNotificationChannelName(Context context) {
        return context.getResources().getString(ErrorStringIds.ERROR_STRING_8);
    }

    private static String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            return PackageQueryHolder.getInstance(context).getApplicationLabel(packageName).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
