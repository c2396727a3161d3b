/*
 * Rebuilds a FeatureRequest from a safe-parcel: the object header gives the end position, and each
 * field header is dispatched by its id until that end is reached.
 */
package app.api.client;

import app.api.result.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureBundleCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      Feature[] featureArr = null;
      Bundle bundle = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int id = SafeParcelReader.getFieldId(header);
         if (id == 1) {
            bundle = SafeParcelReader.createBundle(parcel, header);
         } else if (id != 2) {
            // Unknown ids are skipped, and a field absent from the parcel leaves its value null; a
            // repeated id keeps the last value read.
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            featureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
         }
      }
      // Fails if reading stopped anywhere but the recorded end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new FeatureRequest(bundle, featureArr);
   }

   @Override
   public final Object[] newArray(int i) {
      return new FeatureRequest[i];
   }
}
