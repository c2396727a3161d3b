/*
 * Rebuilds a GoogleSignInAccount from its safe-parcel encoding. Fields are read in whatever order
 * they appear, and each id from 1 to 12 goes into its own local. A field that never appears keeps
 * null or 0, and an id seen twice keeps its last value. Once the end is confirmed, the account is
 * created through its hidden twelve-argument constructor.
 */
package signin.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the end position of this object; fields are read until the
        // cursor reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri uri = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0L;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Ids outside 1 to 12 are skipped using the size in their header, so data from a
                // newer writer can still be read.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 12: {
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 11: {
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 10: {
                    // Each element is built through Scope.CREATOR. If the field is absent, the
                    // list stays null.
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                }
                case 9: {
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 7: {
                    serverAuthCode = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 5: {
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                }
                // Case 1 has no break, but because it is the last case it simply leaves the
                // switch.
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                }
            }
        }
        // Called once the loop reaches end, to close the object opened by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        try {
            // The library keeps this constructor package-private.
            Constructor<GoogleSignInAccount> constructor = GoogleSignInAccount.class.getDeclaredConstructor(int.class, String.class, String.class, String.class, String.class, Uri.class, String.class, long.class, String.class, List.class, String.class, String.class);
            constructor.setAccessible(true);
            // Arguments go in field-id order, 1 through 12, matching the parameter types requested
            // above.
            return constructor.newInstance(versionCode, id, idToken, email, displayName, uri, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, scopes, givenName, familyName);
        } catch (ReflectiveOperationException e) {
            // A changed constructor signature shows up here, for example as NoSuchMethodException.
            // It is rethrown unchecked because createFromParcel cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a GoogleSignInAccount array rather than Object[], so typed array reads from a
        // Parcel get the right element type.
        return new GoogleSignInAccount[size];
    }
}
