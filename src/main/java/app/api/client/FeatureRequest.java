/*
 * Parcelable request carrying an extras bundle and an array of features, written with the
 * safe-parcel writer and read back by FeatureBundleCreator.
 */
package app.api.client;

import app.api.result.Feature;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureRequest extends AbstractSafeParcelable {
   public Bundle extras;
   public Feature[] features;

   public static final Parcelable.Creator<FeatureRequest> CREATOR = new FeatureBundleCreator();

   public FeatureRequest() {}

   public FeatureRequest(Bundle bundle, Feature[] featureArr) {
      this.extras = bundle;
      this.features = featureArr;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 1 and 2 must match those the creator reads; with the final argument false a null
      // field is left out, and the creator then keeps it null.
      SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
      SafeParcelWriter.writeTypedArray(parcel, 2, this.features, i, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
