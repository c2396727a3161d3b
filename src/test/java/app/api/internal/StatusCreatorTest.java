/*
 * Checks that StatusCreator and ScopeCreator read back a Status and a Scope written one after the
 * other into the same parcel. It also checks that StatusException's message is the status code, a
 * colon and a space, then the message text, which is empty when no text is given.
 */
package app.api.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusCreatorTest {
    @Test
    public void creatorsReadTheLibraryParcels() {
        Parcel parcel = Parcel.obtain();
        new Status(8, "timeout").writeToParcel(parcel, 0);
        new Scope("email").writeToParcel(parcel, 0);
        // Rewinds so the creators read from the start; the status must be read before the scope
        // because that is the order they were written.
        parcel.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(parcel);
        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals(new Status(8, "timeout"), status);
        assertEquals(new Scope("email"), scope);
    }

    @Test
    public void statusExceptionMessageCarriesCodeAndText() {
        assertEquals("8: timeout", new StatusException(new Status(8, "timeout")).getMessage());
        assertEquals("17: ", new StatusException(new Status(17)).getMessage());
    }
}
