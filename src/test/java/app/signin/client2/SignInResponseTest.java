/*
 * Round-trips SignInResponse, ConnectionResponse and IntentResult through a Parcel, using the
 * roundTrip helper from ConnectionResultTest. It checks the version codes written, the nested
 * ConnectionResult and ResolveAccountResponse values, and the account data carried. It also checks
 * how IntentResult turns its code into a Status.
 */
package app.signin.client2;

import static app.api.result.ConnectionResultTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Intent;
import app.api.client.AccountSignInResponse;
import app.api.client.ResolveAccountResponse;
import app.api.result.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInResponseTest {
    @Test
    public void signInResponseKeepsResultAndResolution() {
        // The resolution carries error code 4 and a true save-default-account flag, so the copy
        // shows both survived being nested inside the response.
        ResolveAccountResponse resolution = new ResolveAccountResponse(2, null, new ConnectionResult(4), true, false);
        SignInResponse copy = roundTrip(new SignInResponse(new ConnectionResult(0), resolution), SignInResponse.CREATOR);
        assertEquals(1, copy.versionCode);
        assertEquals(ConnectionResult.SUCCESS, copy.getConnectionResult());
        assertEquals(4, copy.getResolveAccountResponse().getConnectionResult().getErrorCode());
        assertEquals(true, copy.getResolveAccountResponse().isSaveDefaultAccount());
        // The copy is a new object read from the parcel, so this passes only if equals compares by
        // value.
        assertEquals(resolution, copy.getResolveAccountResponse());
        // With the int-only constructor given 0, the copy's connection result has error code 8,
        // not the 0 passed in.
        assertEquals(8, roundTrip(new SignInResponse(0), SignInResponse.CREATOR).getConnectionResult().getErrorCode());
    }

    @Test
    public void connectionResponseCarriesTheAccounts() {
        Account account = new Account("user@example.com", "com.google");
        ConnectionResponse request = new ConnectionResponse(
                new AccountSignInResponse(account, 5, GoogleSignInAccount.createDefault()));
        // connectionInfo holds the AccountSignInResponse, whose account, session id and sign-in
        // account are then checked one by one.
        AccountSignInResponse copy = roundTrip(request, ConnectionResponse.CREATOR).connectionInfo;
        assertEquals(account, copy.getAccount());
        assertEquals(5, copy.getSessionId());
        assertEquals(GoogleSignInAccount.createDefault().getEmail(), copy.getSignInAccount().getEmail());
    }

    @Test
    public void intentResultMapsItsCodeToAStatus() {
        // Code 3 maps to RESULT_CANCELED, while the no-argument IntentResult has no intent and
        // maps to RESULT_SUCCESS; the copy carries version code 2.
        IntentResult copy = roundTrip(new IntentResult(3, new Intent("retry")), IntentResult.CREATOR);
        assertEquals(2, copy.versionCode);
        assertEquals("retry", copy.resolutionIntent.getAction());
        assertEquals(Status.RESULT_CANCELED, copy.getStatus());
        IntentResult ok = roundTrip(new IntentResult(), IntentResult.CREATOR);
        assertNull(ok.resolutionIntent);
        assertEquals(Status.RESULT_SUCCESS, ok.getStatus());
    }
}
