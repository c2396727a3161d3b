/*
 * Final subclass of ApiAvailabilityBase that re-exposes its remote resource lookup and, through a
 * deprecated constant, its version code.
 */
package app.api.result;

import android.content.Context;
import android.content.res.Resources;

public final class LegacyApiAvailability extends ApiAvailabilityBase {
    public static Resources getRemoteResources(Context context) {
        return ApiAvailabilityBase.getRemoteResources(context);
    }

    @Deprecated
    public static final int legacyApiVersion = ApiAvailabilityBase.gmsVersionCode;
}
