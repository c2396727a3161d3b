/*
 * Fixed integer resource ids for the strings used by availability dialogs and notifications;
 * ApiAvailability reads TICKER_TEXT and ACTION_LABEL directly. The values are written as literals
 * rather than taken from a generated R class, so each one must match the id in the packaged
 * resource table. If they drift, getString returns the wrong text or throws
 * Resources.NotFoundException.
 */
package resources.ids;

public final class ErrorStringIds {
    public static final int ACTION_LABEL;
    public static final int UNSUPPORTED_TEXT;
    public static final int ENABLE_BUTTON;
    public static final int ENABLE_TEXT;
    public static final int ENABLE_TITLE;
    public static final int INSTALL_BUTTON;
    public static final int UPDATE_BUTTON;
    public static final int UPDATE_TEXT;
    public static final int UPDATE_TITLE;
    public static final int WEAR_UPDATE_TEXT;
    public static final int UPDATING_TEXT;
    public static final int INSTALL_TITLE;
    public static final int INSTALL_TEXT;
    public static final int NOTIFICATION_CHANNEL_NAME;
    public static final int TICKER_TEXT;

    static {
        // Values as pinned in res/values/public_gms.xml, whose string names say what each holds.
        UNSUPPORTED_TEXT = 2131951667;
        ENABLE_BUTTON = 2131951658;
        ENABLE_TEXT = 2131951659;
        ENABLE_TITLE = 2131951660;
        INSTALL_BUTTON = 2131951661;
        INSTALL_TITLE = 2131951663;
        INSTALL_TEXT = 2131951662;
        NOTIFICATION_CHANNEL_NAME = 2131951664;
        TICKER_TEXT = 2131951665;
        UPDATE_BUTTON = 2131951668;
        UPDATE_TEXT = 2131951669;
        UPDATE_TITLE = 2131951670;
        WEAR_UPDATE_TEXT = 2131951672;
        UPDATING_TEXT = 2131951671;
        // Used as the label of the wearable action button in postErrorNotification.
        ACTION_LABEL = 2131951673;
    }
}
