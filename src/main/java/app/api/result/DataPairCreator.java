/*
 * Rebuilds a Feature from a safe-parcel object: field 1 is the string, 2 the int and 3 the long,
 * read in any order until the object's end.
 */
package app.api.result;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataPairCreator
    implements Parcelable.Creator
{

    public DataPairCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // The long defaults to -1 rather than 0, so a parcel without field 3 gives Feature(s, j,
        // -1); the other two default to null and 0.
        long l = -1L;
        String s = null;
        int j = 0;
        do
        {
            if (parcel.dataPosition() < i)
            {
                int k = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(k))
                {
                case 1:
                    s = SafeParcelReader.createString(parcel, k);
                    break;

                case 2:
                    j = SafeParcelReader.readInt(parcel, k);
                    break;

                case 3:
                    l = SafeParcelReader.readLong(parcel, k);
                    break;

                default:
                    // Unknown ids are skipped by their recorded size, keeping the following fields
                    // aligned.
                    SafeParcelReader.skipUnknownField(parcel, k);
                    break;
                }
                continue;
            }
            SafeParcelReader.ensureAtEnd(parcel, i);
            return new Feature(s, j, l);
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new Feature[i];
    }
}
