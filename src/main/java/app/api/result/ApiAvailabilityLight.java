/*
 * Maps availability error codes to status values and to recovery intents, and is shared as a
 * singleton. checkAvailability asks ApiAvailabilityBase for a code against a minimum version and
 * reports 18 instead when an update is required. getErrorResolutionIntent picks a store, wearable
 * or package intent for the code, and getErrorPendingIntentForTag wraps that intent so it can be
 * launched later. Error strings, recoverability and the ensure check are delegated to
 * ApiAvailabilityBase.
 */
package app.api.result;

import app.api.client.IntentFactory;

import com.google.android.gms.common.util.DeviceProperties;

import app.packageinfo.PackageQueryHolder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ApiAvailabilityLight {
    public static final ApiAvailabilityLight instance;
    public static final int gmsVersionCode;

    static {
        gmsVersionCode = ApiAvailabilityBase.gmsVersionCode;
        instance = new ApiAvailabilityLight();
    }

    /**
     * Joins four dash-separated parts: "gcore_" plus gmsVersionCode, the tag, the package name,
     * and the app's own versionCode. Missing parts stay empty but keep their dashes; for example,
     * a null context and null tag give "gcore_" + gmsVersionCode + "---". If the package lookup
     * fails, only the last part is left empty.
     */
    public static String getGcoreIdentifier(@Nullable Context context, @Nullable String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(gmsVersionCode);
        sb.append("-");
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                sb.append(PackageQueryHolder.getInstance(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sb.toString();
    }

    public static ApiAvailabilityLight getInstance() {
        return instance;
    }

    public void ensurePlayServicesAvailable(Context context, int errorCode)
            throws ErrorCodeException, ResolvableStatusException {
        ApiAvailabilityBase.ensurePlayServicesAvailable(context, errorCode);
    }

    @Nullable
    public Intent getErrorResolutionIntent(Context context, int errorCode, @Nullable String tag) {
        // Codes 1 and 2 lead to the store page for "com.google.android.gms", or to the wear intent
        // on a wearable with no store. Code 3 opens that package directly. Any other code has no
        // intent and gets null. A null context skips the wearable check.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            return IntentFactory.createPackageIntent("com.google.android.gms");
        }
        if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
            return IntentFactory.createWearIntent();
        }
        return IntentFactory.createStoreIntent("com.google.android.gms",
                getGcoreIdentifier(context, tag));
    }

    @Nullable
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return getErrorPendingIntentForTag(context, errorCode, requestCode, null);
    }

    @Nullable
    public PendingIntent getErrorPendingIntentForTag(Context context, int i, int requestCode,
                                                     @Nullable String str) {
        // Null when the code has no resolution intent, so callers must handle a null pending
        // intent.
        Intent errorResolutionIntent = getErrorResolutionIntent(context, i, str);
        if (errorResolutionIntent == null) {
            return null;
        }
        // PendingIntent.FLAG_UPDATE_CURRENT makes an existing pending intent with the
        // same request code take the new extras; from Android 12 on it must also be immutable.
        return PendingIntent.getActivity(context, requestCode, errorResolutionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public String getErrorString(int errorCode) {
        return ApiAvailabilityBase.getErrorString(errorCode);
    }

    public int getAvailabilityStatus(Context context) {
        return checkAvailability(context, gmsVersionCode);
    }

    /**
     * For example, if the base check gives 2 and isUpdateRequired is true, 18 is returned.
     * Otherwise the base code passes through unchanged.
     */
    public int checkAvailability(Context context, int i) {
        int errorCode = ApiAvailabilityBase.getErrorCode(context, i);
        if (ApiAvailabilityBase.isUpdateRequired(context, errorCode)) {
            return 18;
        }
        return errorCode;
    }

    public boolean isUserRecoverableError(int i) {
        return ApiAvailabilityBase.isUserRecoverableError(i);
    }
}
