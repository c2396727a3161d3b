package app.api.client;

import app.api.result.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Reads a GetServiceRequest. Field ids must match those used when it is written.
 */
public final class SignInRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Scope[] scopeArr = null;
      IBinder iBinder = null;
      String str = null;
      Bundle bundle = null;
      Account account = null;
      Feature[] featureArr = null;
      Feature[] featureArr2 = null;

      boolean z = false;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int i = 0;
      int i2 = 0;
      int i3 = 0;
      // Fields may arrive in any order. A repeated id overwrites the earlier value.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Id 9 has no case and is skipped like any unknown id.
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               i = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               i2 = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               i3 = SafeParcelReader.readInt(parcel, header);
               break;
            case 4:
               str = SafeParcelReader.createString(parcel, header);
               break;
            case 5:
               iBinder = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 6:
               scopeArr = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
               break;
            case 7:
               bundle = SafeParcelReader.createBundle(parcel, header);
               break;
            case 8:
               account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
               break;
            // Ids 10 and 11 are both Feature arrays. Only their position in the constructor tells
            // them apart.
            case 10:
               featureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 11:
               featureArr2 = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 12:
               z = SafeParcelReader.readBoolean(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field id order. Absent fields stay 0, false or null.
      return new GetServiceRequest(i, i2, i3, str, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z);
   }

   @Override
   public final Object[] newArray(int i) {
      return new GetServiceRequest[i];
   }
}
