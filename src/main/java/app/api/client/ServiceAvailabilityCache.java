/*
 * Caches the availability code for each minimum APK version so the availability helper is not
 * asked again for the same version. Connections that do not require Google Play services get 0 and
 * nothing is cached for them. clear empties the cache so that later lookups ask the helper again.
 */
package app.api.client;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.api.internal.Api;
import app.api.result.ApiAvailabilityLight;

public class ServiceAvailabilityCache
{
    public ApiAvailabilityLight availabilityHelper;
    public final SparseIntArray codeCache = new SparseIntArray();

    public ServiceAvailabilityCache(@NonNull final ApiAvailabilityLight availabilityHelper)
    {
        this.availabilityHelper = Preconditions.checkNotNull(availabilityHelper);
    }

    public void clear()
    {
        this.codeCache.clear();
    }

    public int getAvailability(@NonNull final Context context, @NonNull final Api.ClientConnection connection)
    {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(connection);

        if (!connection.requiresGooglePlayServices())
            return 0;

        final int minVersion = connection.getMinApkVersion();
        // -1 marks a version with no cached code.
        int cachedCode = this.codeCache.get(minVersion, -1);
        if (cachedCode == -1)
        {
            // A higher cached version that was available means this one is available too
            for (int index = 0; index < this.codeCache.size(); ++index)
            {
                final int key = this.codeCache.keyAt(index);
                // For example, with {12000: 0} cached, a request for 11000 finds 12000 here and
                // gets 0 without calling the helper.
                if (key > minVersion && this.codeCache.get(key) == 0)
                {
                    cachedCode = 0;
                    break;
                }
            }

            if (cachedCode == -1)
                cachedCode = this.availabilityHelper.checkAvailability(context, minVersion);

            // The result is stored even when it is non-zero, so a failed check is also returned
            // from the cache until clear is called.
            this.codeCache.put(minVersion, cachedCode);
        }

        return cachedCode;
    }
}
