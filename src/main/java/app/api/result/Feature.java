/*
 * Names an API feature and its version, and writes it as a safe parcel. The effective version is
 * version, or legacyVersion when version is -1. Equality, hashing, toString and the parcel all use
 * that effective value.
 */
package app.api.result;

import app.api.client.ObjectHelper;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new DataPairCreator();
    public final String name;

    @Deprecated
    public final int legacyVersion;
    public final long version;

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    /**
     * For example, Feature("a", 3, -1) reports 3, while Feature("a", 3, 7) reports 7.
     */
    public long getVersion() {
        long currentVersion = this.version;
        if (currentVersion == -1L) {
            return this.legacyVersion;
        }
        return currentVersion;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        boolean isFeature = object instanceof Feature;
        boolean result = false;
        if (isFeature) {
            Feature feature = (Feature)object;
            // Names match when they are equal or both null. Versions are compared by effective
            // value, so Feature("a", 3, -1) equals Feature("a", 0, 3).
            if (this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null) {
                if (this.getVersion() == feature.getVersion()) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(this.getName(), this.getVersion());
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).add("name", this.getName()).add("version", this.getVersion()).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String featureName = this.getName();
        // Field ids 1 to 3 hold the name, the legacy version and the effective version, and a
        // reader must use the same ids. A -1 version is written as the legacy value.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, featureName, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
