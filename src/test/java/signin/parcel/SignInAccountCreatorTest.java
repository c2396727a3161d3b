/*
 * Checks that SignInAccountCreator reads a parcel written by the library's own GoogleSignInAccount
 * back into an equal account with the same email and account.
 */
package signin.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountCreatorTest {
    @Test
    public void readsTheLibraryAccountParcel() {
        GoogleSignInAccount account = GoogleSignInAccount.createDefault();
        Parcel parcel = Parcel.obtain();
        account.writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound to read the parcel from its
        // start.
        parcel.setDataPosition(0);
        GoogleSignInAccount copy = (GoogleSignInAccount) new SignInAccountCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals(account, copy);
        assertEquals(account.getEmail(), copy.getEmail());
        assertEquals(account.getAccount(), copy.getAccount());
    }
}
