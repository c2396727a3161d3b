/*
 * Reads a GetServiceRequest from a safe-parcel. Each field header is dispatched by id until the
 * end position from the object header, and the collected values go to the constructor in id order.
 */
package app.api.client;

import app.api.result.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class SignInRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Scope[] scopes = null;
      IBinder serviceBinder = null;
      String packageName = null;
      Bundle extras = null;
      Account account = null;
      Feature[] availabilityFeatures = null;
      Feature[] optionalFeatures = null;

      boolean allowLocal = false;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int versionCode = 0;
      int serviceId = 0;
      int clientLibraryVersion = 0;
      // Fields may come in any order; a repeated id overwrites the earlier value.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               versionCode = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               serviceId = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               clientLibraryVersion = SafeParcelReader.readInt(parcel, header);
               break;
            case 4:
               packageName = SafeParcelReader.createString(parcel, header);
               break;
            case 5:
               serviceBinder = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 6:
               // Scopes and both feature arrays are read as typed arrays through their element
               // type's CREATOR, and stay null when absent.
               scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
               break;
            case 7:
               extras = SafeParcelReader.createBundle(parcel, header);
               break;
            case 8:
               account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
               break;
            // There is no case 9, so a field with id 9 falls to the default and is skipped like
            // any unknown id.
            case 10:
               availabilityFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 11:
               optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 12:
               allowLocal = SafeParcelReader.readBoolean(parcel, header);
               break;
            // Unknown ids, including anything above 12, are skipped so the loop still advances to
            // the next header.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Example: a parcel with only ids 1 and 4 yields that version code and package name, a
      // service id and library version of 0, a null binder, arrays, extras and account, and
      // allowLocal false.
      return new GetServiceRequest(versionCode, serviceId, clientLibraryVersion, packageName, serviceBinder, scopes, extras, account, availabilityFeatures, optionalFeatures, allowLocal);
   }

   @Override
   public final Object[] newArray(int i) {
      return new GetServiceRequest[i];
   }
}
