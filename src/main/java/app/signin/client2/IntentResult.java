/*
 * Result value holding a result code and an optional resolution Intent, sent across processes in
 * SafeParcel form with the version code as field 1, the result code as field 2 and the intent as
 * field 3.
 */
package app.signin.client2;

import app.api.internal.Result;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class IntentResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
    public final int versionCode;
    /**
     * Not final, unlike versionCode, so the result code and intent can be changed after
     * construction.
     */
    public int resultCode;
    public Intent resolutionIntent;

    @Override
    public final Status getStatus() {
        // A resultCode of 0 maps to Status.RESULT_SUCCESS. Any other value maps to
        // Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    /**
     * Trace: this(0, null) then this(2, 0, null), giving version 2, resultCode 0 and therefore a
     * success status.
     */
    public IntentResult() {
        this(0, (Intent) null);
    }

    public IntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.resolutionIntent = intent;
    }

    public IntentResult(int resultCode, Intent intent) {
        this(2, resultCode, intent);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // A null intent is omitted rather than written, and IntentResultCreator then leaves it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
