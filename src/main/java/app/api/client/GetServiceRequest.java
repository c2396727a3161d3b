/*
 * Carries a client's request for a service across a Binder as a safe-parcel object. A client
 * builds it with the service-id constructor and then fills the public fields, while the full
 * constructor takes values already read back from a parcel. writeToParcel emits each field under a
 * fixed numeric id.
 */
package app.api.client;

import app.api.result.Feature;
import app.api.result.ApiAvailabilityLight;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class GetServiceRequest extends AbstractSafeParcelable
{

    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new SignInRequestCreator();
    public final int versionCode;
    public int clientLibraryVersion;
    public boolean allowLocal;
    public Scope scopes[];
    public Feature availabilityFeatures[];
    public Feature optionalFeatures[];
    public Account account;
    public Bundle extras;
    public final int serviceId;
    public IBinder serviceBinder;
    public String packageName;

    /**
     * Fresh requests are stamped with format version 4 and the current client library version, and
     * allow local handling by default; every other field starts null.
     */
    public GetServiceRequest(int serviceId)
    {
        versionCode = 4;
        clientLibraryVersion = ApiAvailabilityLight.gmsVersionCode;
        this.serviceId = serviceId;
        allowLocal = true;
    }

    public GetServiceRequest(int versionCode, int serviceId, int clientLibraryVersion, String packageName, IBinder serviceBinder, Scope scopes[], Bundle extras, 
            Account account, Feature availabilityFeatures[], Feature optionalFeatures[], boolean allowLocal)
    {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.clientLibraryVersion = clientLibraryVersion;
        // reuse the constant string instance for the services package
        if ("com.google.android.gms".equals(packageName))
        {
            this.packageName = "com.google.android.gms";
        } else
        {
            this.packageName = packageName;
        }
        // older versions carry an account accessor binder instead of an account
        if (versionCode < 2)
        {
            // On this path the account argument is ignored and serviceBinder stays null, so a
            // request rebuilt from an old version writes no binder back out in field 5.
            if (serviceBinder != null)
            {
                this.account = AccountAccessorUtil.getAccountSafe(AccountAccessor.AccountAccessorStub.asInterface(serviceBinder));
            } else
            {
                this.account = null;
            }
        } else
        {
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.availabilityFeatures = availabilityFeatures;
        this.optionalFeatures = optionalFeatures;
        this.allowLocal = allowLocal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The header position returned here must be passed to finishObjectHeader so the object's
        // length can be filled in afterwards; ids must stay stable because readers match fields by
        // id, not by position, and no field 9 is written.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, serviceId);
        SafeParcelWriter.writeInt(parcel, 3, clientLibraryVersion);
        // The false argument means a null value is left out of the parcel entirely rather than
        // written as a null marker, so readers see that field as absent.
        SafeParcelWriter.writeString(parcel, 4, packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, serviceBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, scopes, i, false);
        SafeParcelWriter.writeBundle(parcel, 7, extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, account, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, availabilityFeatures, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, optionalFeatures, i, false);
        SafeParcelWriter.writeBoolean(parcel, 12, allowLocal);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }

}
