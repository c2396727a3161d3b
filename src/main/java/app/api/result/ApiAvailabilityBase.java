package app.api.result;

import app.packageinfo.PackageQuery;
import app.packageinfo.PackageQueryHolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static checks under ApiAvailabilityLight: whether com.google.android.gms is installed,
 * enabled and recent enough. Error names, recoverable codes, the update probe and the remote
 * resources come from the library's GooglePlayServicesUtilLight.
 */
public class ApiAvailabilityBase {
    public static final int gmsVersionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /** Cleared whenever the availability notification (id 10436) is posted again. */
    public static final AtomicBoolean notificationSent = new AtomicBoolean();

    public static String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }

    /** True for 18, and for 1 while the package installer holds a session for Play services. */
    public static boolean isUpdateRequired(Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    public static Resources getRemoteResources(Context context) {
        return GooglePlayServicesUtilLight.getRemoteResource(context);
    }

    /**
     * 0 when Play services is installed, enabled and at least at minVersion (compared by
     * versionCode / 1000), 1 when it is missing, 2 when it is older, 3 when it is disabled. The
     * app's manifest must name the library's version in meta-data com.google.android.gms.version.
     */
    public static int getErrorCode(Context context, int minVersion) {
        try {
            context.getResources().getString(ResourceIds.unknownIssueText);
        } catch (Resources.NotFoundException e) {
            Log.e("GooglePlayServicesUtil", "The Google Play services resources were not found.");
        }
        PackageQuery query = PackageQueryHolder.getInstance(context);
        if (!"com.google.android.gms".equals(context.getPackageName())) {
            int version = 0;
            try {
                Bundle metaData = query.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    version = metaData.getInt("com.google.android.gms.version");
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Own package not found.", e);
            }
            if (version != gmsVersionCode) {
                throw new IllegalStateException("The meta-data tag com.google.android.gms.version in the app's AndroidManifest.xml must be "
                        + gmsVersionCode + " but is " + version);
            }
        }
        PackageInfo packageInfo;
        try {
            packageInfo = query.getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
            return 1;
        }
        if (packageInfo.versionCode / 1000 < minVersion / 1000) {
            Log.w("GooglePlayServicesUtil", "Google Play services out of date.  Requires " + minVersion + " but found " + packageInfo.versionCode);
            return 2;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            try {
                applicationInfo = query.getApplicationInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return 1;
            }
        }
        return applicationInfo.enabled ? 0 : 3;
    }

    /**
     * Throws ResolvableStatusException carrying the resolution intent when the error has one, and
     * ErrorCodeException otherwise.
     */
    public static void ensurePlayServicesAvailable(Context context, int minVersion)
            throws ErrorCodeException, ResolvableStatusException {
        ApiAvailabilityLight availability = ApiAvailabilityLight.getInstance();
        int errorCode = availability.checkAvailability(context, minVersion);
        if (errorCode != 0) {
            Intent intent = availability.getErrorResolutionIntent(context, errorCode, "e");
            Log.e("GooglePlayServicesUtil", "GooglePlayServices not available due to error " + errorCode);
            if (intent == null) {
                throw new ErrorCodeException(errorCode);
            }
            throw new ResolvableStatusException(errorCode, "Google Play Services not available", intent);
        }
    }
}
