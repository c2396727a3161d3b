/*
 * Reads a ResolveAccountResponse from a safe-parcel by looping over field headers up to the end
 * given by the object header and storing each known field by id.
 */
package app.api.client;

import app.api.result.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      IBinder iBinder = null;
      boolean saveDefaultAccount = false;
      boolean resolved = false;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int versionCode = 0;
      ConnectionResult connectionResult = null;
      // Fields may arrive in any order because each header is dispatched by id; ids 1 to 5 map to
      // version code, binder, connection result, save-default-account flag and resolved flag.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int id = SafeParcelReader.getFieldId(header);
         if (id == 1) {
             versionCode = SafeParcelReader.readInt(parcel, header);
         } else if (id != 2) {
            if (id != 3) {
               if (id != 4) {
                  if (id != 5) {
                     // Other ids are skipped; absent fields keep 0, null or false, so a parcel
                     // holding only id 5 gives version 0 and a null binder and result.
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                      resolved = SafeParcelReader.readBoolean(parcel, header);
                  }
               } else {
                   saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
               }
            } else {
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
         } else {
             iBinder = SafeParcelReader.readIBinder(parcel, header);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResolveAccountResponse(versionCode, iBinder, connectionResult, saveDefaultAccount, resolved);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ResolveAccountResponse[i];
   }
}
