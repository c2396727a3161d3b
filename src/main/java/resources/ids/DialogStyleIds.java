/*
 * Holds one fixed resource id, used for the wearable notification action icon.
 */
package resources.ids;

public final class DialogStyleIds {
    public static final int ICON_ID;

    static {
        ICON_ID = 2131230838;
    }
}
