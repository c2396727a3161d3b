/*
 * Checks GetServiceRequest in two ways. Every field written to a parcel reads back equal through
 * CREATOR, using the roundTrip helper from ConnectionResultTest. A version 1 request built with an
 * AccountAccessorStub in the binder slot takes its account from the accessor and keeps no binder.
 */
package app.api.client;

import static app.api.result.ConnectionResultTest.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import app.api.result.Feature;
import com.google.android.gms.common.api.Scope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetServiceRequestTest {
    @Test
    public void requestSurvivesAParcel() {
        Account account = new Account("user@example.com", "com.google");
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Scope[] scopes = {new Scope("email")};
        Feature[] needed = {new Feature("maps", 3, -1)};
        Feature[] optional = {new Feature("places", 0, 7)};
        // Arguments in order: version 4, service id 44, client library version, package name,
        // binder, scopes, extras, account, required features, optional features and allowLocal.
        GetServiceRequest request = new GetServiceRequest(4, 44, 12451000, "com.example", binder, scopes, extras,
                account, needed, optional, false);
        GetServiceRequest copy = roundTrip(request, GetServiceRequest.CREATOR);
        assertEquals(4, copy.versionCode);
        assertEquals(44, copy.serviceId);
        assertEquals(12451000, copy.clientLibraryVersion);
        assertEquals("com.example", copy.packageName);
        // Within one process a binder read back from a parcel is the same object, so identity is
        // checked here rather than equality.
        assertSame(binder, copy.serviceBinder);
        assertArrayEquals(scopes, copy.scopes);
        // Bundle has no value equality, so the extras are compared through the one entry put in.
        assertEquals("value", copy.extras.getString("key"));
        assertEquals(account, copy.account);
        assertArrayEquals(needed, copy.availabilityFeatures);
        assertArrayEquals(optional, copy.optionalFeatures);
        assertEquals(false, copy.allowLocal);
    }

    @Test
    public void versionOneTakesTheAccountFromItsAccessor() {
        Account account = new Account("user@example.com", "com.google");
        AccountAccessor.AccountAccessorStub accessor = new AccountAccessor.AccountAccessorStub() {
            @Override
            public Account getAccount() {
                return account;
            }
        };
        // Under version 1 the fifth argument is the accessor; the account comes from its
        // getAccount even though the explicit account argument is null, and serviceBinder stays
        // null.
        GetServiceRequest request = new GetServiceRequest(1, 44, 0, null, accessor, null, null, null, null, null, true);
        assertEquals(account, request.account);
        assertNull(request.serviceBinder);
    }
}
