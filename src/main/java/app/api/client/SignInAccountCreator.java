/*
 * Reads an AccountSignInResponse from a safe-parcel, dispatching each field header by id until the
 * end position given by the object header.
 */
package app.api.client;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      Account account = null;
      GoogleSignInAccount googleSignInAccount = null;
      int versionCode = 0;
      int sessionId = 0;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Ids 1 to 4 hold the version code, the Account, the session id and the
         // GoogleSignInAccount, each parcelable read through its own CREATOR; the constructor
         // takes them in that same order.
         int id = SafeParcelReader.getFieldId(header);
         if (id == 1) {
             versionCode = SafeParcelReader.readInt(parcel, header);
         } else if (id != 2) {
            if (id != 3) {
               if (id != 4) {
                  // Other ids are skipped; missing fields stay 0 or null, and ensureAtEnd then
                  // checks that reading stopped exactly at the end.
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
               }
            } else {
                sessionId = SafeParcelReader.readInt(parcel, header);
            }
         } else {
             account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AccountSignInResponse(versionCode, account, sessionId, googleSignInAccount);
   }

   @Override
   public final Object[] newArray(int i) {
      return new AccountSignInResponse[i];
   }
}
