/*
 * Turns an availability error code into a way for the user to recover: either an alert dialog
 * shown through a fragment, or a system notification whose tap launches a resolution intent. Both
 * paths get their intent from the inherited getErrorResolutionIntent, tagged "d" for dialogs and
 * "n" for notifications. Both take their text from ErrorStrings. Status checks come from
 * ApiAvailabilityLight, and the overrides here pass straight through to it. Code 18 takes a
 * delayed path: a handler re-reads the status two minutes later and posts a notification only
 * then.
 */
package app.api.result;

import app.api.client.DialogRedirect;
import app.api.client.ErrorStrings;
import com.google.android.gms.common.internal.Preconditions;

import app.ipc.MessageHandler;

import resources.ids.DialogStyleIds;
import resources.ids.ErrorStringIds;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.util.PlatformVersion;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Shared through the static instance; the constructor is public only so tests can create their
 * own.
 */
public class ApiAvailability extends ApiAvailabilityLight {

    public static final ApiAvailability instance;
    public static final int gmsVersionCode;

    /**
     * When this is null, postErrorNotification falls back to a fixed channel id. It is read only
     * under lock.
     */
    @GuardedBy("lock")
    public String notificationChannelId;
    public static final Object lock = new Object();

    static {
        instance = new ApiAvailability();
        // Java initializes a superclass before its subclass, so ApiAvailabilityLight's static
        // block has already run and this copies its final value.
        gmsVersionCode = ApiAvailabilityLight.gmsVersionCode;
    }

    public static ApiAvailability getInstance() {
        return instance;
    }

    /**
     * Builds the dialog for error code i but does not show it. Returns null for 0, which
     * showErrorDialog treats as nothing to show. The message is always set, but a title and
     * positive button are added only when ErrorStrings has text for the code, so some codes give a
     * dialog with only a message. dialogRedirect is the positive button's click handler.
     */
    public static Dialog createErrorDialog(Context context, int i, DialogRedirect dialogRedirect,
                                           DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder;
        if (i == 0) {
            return null;
        }
        // Resolves the theme's alertDialogTheme attribute to a resource id so that its entry name
        // can be compared below.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        String resourceEntryName = context.getResources().getResourceEntryName(typedValue.resourceId);
        // THEME_DEVICE_DEFAULT_LIGHT is passed only when the resolved alert theme is the stock
        // Theme.Dialog.Alert. Otherwise the builder uses the context theme.
        if ("Theme.Dialog.Alert".equals(resourceEntryName)) {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            builder = null;
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ErrorStrings.getErrorMessage(context, i));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String positiveButtonText = ErrorStrings.getPositiveButtonText(context, i);
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, dialogRedirect);
        }
        String errorTitle = ErrorStrings.getErrorTitle(context, i);
        if (errorTitle != null) {
            builder.setTitle(errorTitle);
        }
        return builder.create();
    }

    /**
     * Wraps the dialog in a fragment so that the fragment manager owns its lifecycle. A
     * FragmentActivity gets the support-library fragment and any other activity gets the framework
     * one. str is the fragment tag.
     */
    public static void showDialog(Activity activity, Dialog dialog, String str,
                                  DialogInterface.OnCancelListener onCancelListener) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialogFragment.newInstance(dialog, onCancelListener).show(fragmentManager, str);
        } else {
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            ErrorDialogFragment.newInstance(dialog, onCancelListener).show(fragmentManager, str);
        }
    }

    /**
     * These overrides only delegate to ApiAvailabilityLight. getErrorString and
     * isUserRecoverableError are made final at this level.
     */
    @Override
    @Nullable
    public Intent getErrorResolutionIntent(Context context, int i, @Nullable String str) {
        return super.getErrorResolutionIntent(context, i, str);
    }

    @Override
    @Nullable
    public PendingIntent getErrorPendingIntent(Context context, int i, int requestCode) {
        return super.getErrorPendingIntent(context, i, requestCode);
    }

    @Override
    public final String getErrorString(int i) {
        return super.getErrorString(i);
    }

    @Override
    public int getAvailabilityStatus(Context context) {
        return super.getAvailabilityStatus(context);
    }

    @Override
    public int checkAvailability(Context context, int errorCode) {
        return super.checkAvailability(context, errorCode);
    }

    @Override
    public final boolean isUserRecoverableError(int i) {
        return super.isUserRecoverableError(i);
    }

    @VisibleForTesting
    public ApiAvailability() {
    }

    /**
     * The resolution intent carries the tag "d", which getGcoreIdentifier puts into the store
     * identifier. DialogRedirect ties that intent and requestCode to the positive button.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                DialogInterface.OnCancelListener onCancelListener) {
        return createErrorDialog(activity, errorCode, DialogRedirect.create(
                activity, getErrorResolutionIntent(activity, errorCode, "d"), requestCode), onCancelListener);
    }

    /**
     * Returns false and shows nothing when createErrorDialog gives null, which happens for error
     * code 0. Otherwise the dialog is shown under a fixed fragment tag.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode,
                                          DialogInterface.OnCancelListener onCancelListener) {
        Dialog dialog = getErrorDialog(activity, errorCode, requestCode, onCancelListener);
        if (dialog == null) {
            return false;
        }
        showDialog(activity, dialog, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    /**
     * Uses request code 0 and tag "n". When the code has no resolution intent, the pending intent
     * is null and postErrorNotification posts nothing.
     */
    public void showErrorNotification(Context context, int errorCode) {
        postErrorNotification(context,
                errorCode, null, getErrorPendingIntentForTag(context, errorCode, 0, "n"));
    }

    /**
     * The handler acts only on what 1, and 120000 ms is two minutes. Each call creates a new
     * handler, so two calls produce two separate re-checks.
     */
    public final void scheduleNotificationTimeout(Context context) {
        new NotificationTimeoutHandler(context).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * str is never read. Wearables get a max-priority notification with the app icon, and the
     * pending intent becomes an action button when the wearable has no store, or the tap target
     * otherwise. Other devices get the system warning icon, a ticker, a timestamp and short
     * content text alongside the big-text style.
     */
    @TargetApi(20)
    public final void postErrorNotification(Context context,
                                             int errorCode, String str, PendingIntent pendingIntent) {
        Notification notification;
        int notificationId;
        // Code 18 posts nothing right away. After the timeout the status is re-checked, and a
        // recoverable status found then (18 is not one) is posted.
        if (errorCode == 18) {
            scheduleNotificationTimeout(context);
            return;
        }
        // Without a pending intent nothing is posted. Code 6 also logs a warning, because
        // getErrorResolutionIntent has no intent for 6, so its resolution has to come from a
        // ConnectionResult.
        if (pendingIntent == null) {
            if (errorCode == 6) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
                return;
            }
            return;
        }
        String errorTitle = ErrorStrings.getNotificationTitle(context, errorCode);
        String notificationContent = ErrorStrings.getNotificationContent(context, errorCode);
        Resources resources = context.getResources();
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setLocalOnly keeps the notification from bridging to paired devices, and setAutoCancel
        // removes it once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLocalOnly(true)
                .setAutoCancel(true).setContentTitle(errorTitle).setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationContent));
        if (DeviceProperties.isWearable(context)) {
            // checkState throws IllegalStateException if the wearable is below the KitKat watch
            // platform level.
            Preconditions.checkState(PlatformVersion.isAtLeastKitKatWatch());
            builder.setSmallIcon(context.getApplicationInfo().icon).setPriority(NotificationCompat.PRIORITY_MAX);
            if (DeviceProperties.isWearableWithoutPlayStore(context)) {
                builder.addAction(DialogStyleIds.ICON_ID, resources.getString(ErrorStringIds.ACTION_LABEL), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_warning).setTicker(resources.getString(ErrorStringIds.TICKER_TEXT))
                    .setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent).setContentText(notificationContent);
        }
        if (PlatformVersion.isAtLeastO()) {
            Preconditions.checkState(PlatformVersion.isAtLeastO());
            String notificationChannelId = getNotificationChannelId();
            // With no stored id, the fixed channel is created with high importance on first use.
            // After that it is rewritten only when its name no longer matches the localized name,
            // for example after a locale change. Creating a channel that already exists only
            // updates it.
            if (notificationChannelId == null) {
                notificationChannelId = "com.google.android.gms.availability";
                NotificationChannel notificationChannel = systemService.getNotificationChannel(notificationChannelId);
                String notificationChannelName = ErrorStrings.getNotificationChannelName(context);
                if (notificationChannel == null) {
                    systemService.createNotificationChannel(new NotificationChannel
                            (notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH));
                } else if (!notificationChannelName.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(notificationChannelName);
                    systemService.createNotificationChannel(notificationChannel);
                }
            }
            builder.setChannelId(notificationChannelId);
        }
        notification = builder.build();
        // Codes 1, 2 and 3 share one notification id and all other codes share another, so a new
        // notification replaces an earlier one from the same group. The first group also resets
        // ApiAvailabilityBase.notificationSent to false.
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        } else {
            notificationId = 10436;
            ApiAvailabilityBase.notificationSent.set(false);
        }
        systemService.notify(notificationId, notification);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public final String getNotificationChannelId() {
        String str;
        synchronized (lock) {
            str = this.notificationChannelId;
        }
        return str;
    }

    /**
     * Runs the delayed re-check for code 18. It holds the application context rather than the
     * caller's, so a pending message does not keep an activity alive for two minutes.
     */
    @SuppressLint("HandlerLeak")
    public final class NotificationTimeoutHandler extends MessageHandler {
        public final Context appContext;

        public NotificationTimeoutHandler(Context context) {
            // Uses the calling thread's looper when it has one and the main looper otherwise, so
            // the re-check always runs on a thread with a message loop.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message message) {
            int i = message.what;
            // Any message other than what 1 is only logged.
            if (i != 1) {
                int unhandledWhat = message.what;
                StringBuilder sb = new StringBuilder(50);
                sb.append("Don't know how to handle this message: ");
                sb.append(unhandledWhat);
                Log.w("GoogleApiAvailability", sb.toString());
                return;
            }
            // Re-reads the current status. If that status is recoverable, it is posted through
            // showErrorNotification with tag "n" and request code 0.
            int availabilityStatus = ApiAvailability.this.getAvailabilityStatus(this.appContext);
            if (ApiAvailability.this.isUserRecoverableError(availabilityStatus)) {
                ApiAvailability.this.showErrorNotification(this.appContext, availabilityStatus);
            }
        }
    }

    /**
     * Returns false and posts nothing when neither the result nor its error code gives a pending
     * intent. Otherwise the resolution is wrapped by GoogleApiActivity.zaa together with i and
     * posted under the result's error code. If that code is 18, this still only schedules the
     * re-check.
     */
    public final boolean resolveWithNotification(Context context, ConnectionResult connectionResult, int i) {
        PendingIntent connectionResultResolution = getConnectionResultResolution(context, connectionResult);
        if (connectionResultResolution == null) {
            return false;
        }
        postErrorNotification(context, connectionResult.getErrorCode(), null, GoogleApiActivity.zaa(
                context, connectionResultResolution, i));
        return true;
    }

    @Nullable
    public PendingIntent getConnectionResultResolution(Context context, ConnectionResult result) {
        if (result.hasResolution()) {
            return result.getResolution();
        }
        return getErrorPendingIntent(context, result.getErrorCode(), 0);
    }
}
