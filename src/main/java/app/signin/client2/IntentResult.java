package app.signin.client2;

import app.api.internal.Result;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Result whose status comes from resultCode, with an optional resolution intent. It is written as
 * safe-parcel fields 1 to 3.
 */
public final class IntentResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
    public final int versionCode;
    public int resultCode;
    public Intent resolutionIntent;

    @Override
    public final Status getStatus() {
        // A resultCode of 0 maps to Status.OooO00o. Any other value maps to Status.OooO0o0.
        if (this.resultCode == 0) {
            return Status.OooO00o;
        }
        return Status.OooO0o0;
    }

    /**
     * Produces versionCode 2, resultCode 0 and no intent.
     */
    public IntentResult() {
        this(0, (Intent) null);
    }

    public IntentResult(int i, int i2, Intent intent) {
        this.versionCode = i;
        this.resultCode = i2;
        this.resolutionIntent = intent;
    }

    public IntentResult(int i, Intent intent) {
        this(2, 0, (Intent) null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 must stay in step with IntentResultCreator.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
