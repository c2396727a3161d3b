/*
 * Rebuilds a SignInResponse from a SafeParcel: it takes the end position from the object header
 * and reads tagged fields until it gets there, accepting them in any order.
 */
package app.signin.client2;

import app.api.client.ResolveAccountResponse;

import app.api.result.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields the writer left out are version 0 and null for both objects, so a
        // parcel holding only field 2 gives SignInResponse(0, result, null).
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped by their recorded size, which keeps the later
                        // fields aligned.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the read position does not land exactly on the end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResponse[i];
    }
}
