/*
 * Checks parceling of ConnectionResult and Feature through the shared roundTrip helper, which
 * GetServiceRequestTest also uses. A result keeps its version, code and message and stays equal
 * after the trip, and SUCCESS still reports success. A Feature given only a legacy version reads
 * back with that number as its version.
 */
package app.api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionResultTest {
    /** Writes value to a parcel and reads it back through creator. */
    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void connectionResultSurvivesAParcel() {
        // Version 1, error code 7, no resolution and the message network down.
        ConnectionResult result = new ConnectionResult(1, 7, null, "network down");
        ConnectionResult copy = roundTrip(result, ConnectionResult.CREATOR);
        assertEquals(result, copy);
        assertEquals(1, copy.versionCode);
        assertEquals(7, copy.getErrorCode());
        assertEquals("network down", copy.getErrorMessage());
        assertFalse(copy.isSuccess());
        assertFalse(copy.hasResolution());
        assertTrue(roundTrip(ConnectionResult.SUCCESS, ConnectionResult.CREATOR).isSuccess());
        // A result with the same code 7 but no message is not equal, so equality looks at more
        // than the code.
        assertNotEquals(result, new ConnectionResult(7));
        assertEquals("ConnectionResult{statusCode=SERVICE_MISSING, resolution=null, message=null}",
                new ConnectionResult(1).toString());
    }

    @Test
    public void featureSurvivesAParcelWithItsEffectiveVersion() {
        // Legacy version 3 with version -1 reads back as version 3 and equals a Feature built with
        // legacy 0 and version 3, so equality goes by the effective version.
        Feature copy = roundTrip(new Feature("maps", 3, -1), Feature.CREATOR);
        assertEquals("maps", copy.getName());
        assertEquals(3, copy.legacyVersion);
        assertEquals(3L, copy.version);
        assertEquals(new Feature("maps", 0, 3), copy);
    }
}
