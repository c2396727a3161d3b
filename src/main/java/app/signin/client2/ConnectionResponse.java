/*
 * Parcelable value carrying an AccountSignInResponse and a version code in the SafeParcel field
 * format, with version as field 1 and the response as field 2, read back by
 * ConnectionResponseCreator.
 */
package app.signin.client2;

import app.api.client.AccountSignInResponse;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();
    public final AccountSignInResponse connectionInfo;
    public final int versionCode;

    public ConnectionResponse(int i, AccountSignInResponse accountSignInResponse) {
        this.versionCode = i;
        this.connectionInfo = accountSignInResponse;
    }

    /**
     * Stamps version code 1; the creator restores whatever version was written.
     */
    public ConnectionResponse(AccountSignInResponse accountSignInResponse) {
        this(1, accountSignInResponse);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Passing false omits the field when connectionInfo is null, so the creator leaves it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionInfo, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
