package resources.ids;

/**
 * Resource ids for availability error text. ACTION_LABEL labels the wear notification action, and
 * TICKER_TEXT is the phone notification ticker.
 */
public final class ErrorStringIds {
    public static final int ACTION_LABEL;
    public static final int ERROR_STRING_1;
    public static final int ERROR_STRING_2;
    public static final int ERROR_STRING_3;
    public static final int ERROR_STRING_4;
    public static final int ERROR_STRING_5;
    public static final int ERROR_STRING_10;
    public static final int ERROR_STRING_11;
    public static final int ERROR_STRING_12;
    public static final int ERROR_STRING_13;
    public static final int ERROR_STRING_14;
    public static final int ERROR_STRING_6;
    public static final int ERROR_STRING_7;
    public static final int ERROR_STRING_8;
    public static final int TICKER_TEXT;

    static {
        // Name suffixes do not follow value order (for example, _6 and _7 are swapped), so look
        // ids up by name, never by position.
        ERROR_STRING_1 = 2131951667;
        ERROR_STRING_2 = 2131951658;
        ERROR_STRING_3 = 2131951659;
        ERROR_STRING_4 = 2131951660;
        ERROR_STRING_5 = 2131951661;
        ERROR_STRING_6 = 2131951663;
        ERROR_STRING_7 = 2131951662;
        ERROR_STRING_8 = 2131951664;
        TICKER_TEXT = 2131951665;
        ERROR_STRING_10 = 2131951668;
        ERROR_STRING_11 = 2131951669;
        ERROR_STRING_12 = 2131951670;
        ERROR_STRING_13 = 2131951672;
        ERROR_STRING_14 = 2131951671;
        ACTION_LABEL = 2131951673;
    }
}
