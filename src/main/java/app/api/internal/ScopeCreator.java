/*
 * Rebuilds a Scope from a SafeParcel-encoded parcel. The object header gives the end position, and
 * fields are then read by id until that end: 1 is an int version and 2 the scope URI string.
 * Unknown ids are skipped. ensureAtEnd then checks that reading stopped exactly at the end.
 */
package app.api.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
    String scopeUri = null;
    int versionCode = 0;
    while (parcel.dataPosition() < objectEnd) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        versionCode = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        scopeUri = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, objectEnd);
    // With no field 2 in the parcel, scopeUri is passed as null. The public constructor sets the
    // version itself.
    return new Scope(scopeUri);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Scope[i];
  }
}
