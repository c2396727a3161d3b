/*
 * Holds an immutable connection outcome that other code compares, prints and sends across
 * processes. Both short constructors funnel into the four-argument one, so every instance they
 * make carries version 1 and a null message. Equality, hashing and the string form ignore the
 * version, while writeToParcel includes it.
 */
package app.api.result;

import app.api.client.ObjectHelper;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The outcome of a connection attempt: an error code (0 is success), with an optional resolution
 * and message. Parcelled as fields 1 (versionCode), 2 (errorCode), 3 (resolution) and 4 (message),
 * the order ConnectionResultCreator reads.
 */
public final class ConnectionResult extends AbstractSafeParcelable {
    /**
     * Shared success value: error code 0, version 1, no resolution and no message.
     */
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
    public final int versionCode;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        // Fixes the version at 1 and leaves the message null; only the four-argument constructor
        // can set either.
        this(1, errorCode, resolution, null);
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Nullable
    public final PendingIntent getResolution() {
        return this.resolution;
    }

    @Nullable
    public final String getErrorMessage() {
        return this.message;
    }

    /**
     * A resolution counts only for a failure, so a result with code 0 returns false even if it
     * carries a PendingIntent.
     */
    public final boolean hasResolution() {
        return this.errorCode != 0 && this.resolution != null;
    }

    public final boolean isSuccess() {
        return this.errorCode == 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult other = (ConnectionResult) object;
        // versionCode takes no part, so two results that differ only in version are equal.
        // hashCode below uses the same three fields to stay consistent with this.
        return this.errorCode == other.errorCode && ObjectHelper.equal(this.resolution, other.resolution)
                && ObjectHelper.equal(this.message, other.message);
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hash(this.errorCode, this.resolution, this.message);
    }

    @Override
    public final String toString() {
        // The code is shown as the library's error string rather than as a number. For example,
        // code 1 prints as SERVICE_MISSING, which the availability test expects.
        return ObjectHelper.toStringHelper(this).add("statusCode", GooglePlayServicesUtilLight.getErrorString(this.errorCode))
                .add("resolution", this.resolution).add("message", this.message).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.errorCode);
        // With the false flags, a null resolution or message writes no field at all instead of an
        // explicit null entry.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, this.message, false);
        // Back-fills the total length at headerStart, so a reader can skip the whole object or any
        // field it does not know.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
