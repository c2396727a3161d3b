/*
 * Rebuilds a Status from a SafeParcel-encoded parcel. Fields are read by id until the end position
 * from the object header: 1 is the status code, 2 the message, 3 a PendingIntent and 1000 the
 * version. Unknown ids are skipped, so fields can arrive in any order. ensureAtEnd confirms the
 * read consumed exactly the object.
 */
package app.api.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    String statusMessage = null;
    int versionCode = 0;
    int statusCode = 0;
    while (parcel.dataPosition() < objectEnd) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          statusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          statusMessage = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          // The nested PendingIntent is rebuilt with its own CREATOR.
          pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        // Field 1000 carries the version code. The public constructor below sets it itself.
        case 1000:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, objectEnd);
    // Absent fields keep their defaults: status code 0, a null message and a null PendingIntent.
    return new Status(statusCode, statusMessage, pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Status[i];
  }
}
