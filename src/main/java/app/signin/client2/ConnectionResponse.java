package app.signin.client2;

import app.api.client.AccountSignInResponse;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Safe-parcel wrapper for an account response. Field ids must match ConnectionResponseCreator.
 */
public final class ConnectionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();
    public final AccountSignInResponse connectionInfo;
    public final int versionCode;

    public ConnectionResponse(int i, AccountSignInResponse accountSignInResponse) {
        this.versionCode = i;
        this.connectionInfo = accountSignInResponse;
    }

    public ConnectionResponse(AccountSignInResponse accountSignInResponse) {
        // The convenience constructor fixes versionCode at 1.
        this(1, accountSignInResponse);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Field 2 holds the account response and may be null.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionInfo, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
