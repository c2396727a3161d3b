/*
 * Rebuilds a ConnectionResult from a safe-parcel object by reading tagged fields until the
 * object's end offset, in whatever order they were written.
 */
package app.api.result;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResultCreator implements Parcelable.Creator
{

    public ConnectionResultCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0;
        // j is the absolute end position of this object; fields left absent keep their defaults,
        // so a parcel with no fields yields ConnectionResult(0, 0, null, null).
        int j = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        PendingIntent pendingintent = null;
        int k = 0;
        do
        {
            if (parcel.dataPosition() < j)
            {
                int l = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(l))
                {
                case 1:
                    k = SafeParcelReader.readInt(parcel, l);
                    break;

                case 2:
                    i = SafeParcelReader.readInt(parcel, l);
                    break;

                case 3:
                    pendingintent = SafeParcelReader.createParcelable(parcel, l, PendingIntent.CREATOR);
                    break;

                case 4:
                    s = SafeParcelReader.createString(parcel, l);
                    break;

                default:
                    // Skipping unknown ids lets parcels written with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, l);
                    break;
                }
                continue;
            }
            // Fails if the position is not exactly at the end, so a malformed field length is
            // reported rather than read into whatever follows.
            SafeParcelReader.ensureAtEnd(parcel, j);
            return new ConnectionResult(k, i, pendingintent, s);
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ConnectionResult[i];
    }
}
