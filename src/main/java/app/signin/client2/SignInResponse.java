/*
 * Parcelable answer holding a ConnectionResult, an optional ResolveAccountResponse and a version
 * code, written as SafeParcel fields 1 to 3 and read back by SignInResponseCreator;
 * SignInCallbacksStub decodes it for onResolveAccount.
 */
package app.signin.client2;

import app.api.client.ResolveAccountResponse;

import app.api.result.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    public final ConnectionResult connectionResult;
    public final int versionCode;
    public final ResolveAccountResponse resolution;

    public final ResolveAccountResponse getResolveAccountResponse() {
        return this.resolution;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public SignInResponse(int i) {
        this(new ConnectionResult(8, null), null);
    }

    /**
     * Stores the version as given, so a parsed response keeps the sender's version, or 0 if that
     * field was absent.
     */
    public SignInResponse(int i, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = i;
        this.connectionResult = connectionResult;
        this.resolution = resolveAccountResponse;
    }

    /**
     * Stamps version code 1 on responses built locally.
     */
    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this(1, connectionResult, resolveAccountResponse);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With false, a null connectionResult or resolution is left out of the parcel instead of
        // being written as null, and the creator then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
