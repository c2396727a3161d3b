/*
 * Rebuilds a ConnectionResponse from a SafeParcel: it reads fields by id until the end recorded in
 * the object header, so field order does not matter and ids other than 1 and 2 are skipped.
 */
package app.signin.client2;

import app.api.client.AccountSignInResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        AccountSignInResponse accountSignInResponse = null;
        // Fields absent from the parcel stay at 0 and null; a parcel holding only field 1 set to 1
        // yields ConnectionResponse(1, null).
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountSignInResponse = SafeParcelReader.createParcelable(parcel, header, AccountSignInResponse.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResponse(versionCode, accountSignInResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResponse[i];
    }
}
