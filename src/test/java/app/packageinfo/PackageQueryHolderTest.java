/*
 * Checks that PackageQueryHolder hands out one shared PackageQuery for repeated calls. The query
 * must resolve both the package info and the application info of the app's own package. A package
 * that is not installed in the test environment must raise NameNotFoundException.
 */
package app.packageinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryHolderTest {
    @Test
    public void findsTheOwnPackageButNotPlayServices() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageQuery query = PackageQueryHolder.getInstance(context);
        // A second call returns the same instance, so the holder keeps the first one it built.
        assertSame(query, PackageQueryHolder.getInstance(context));
        assertEquals(context.getPackageName(), query.getPackageInfo(context.getPackageName(), 0).packageName);
        assertEquals(context.getPackageName(), query.getApplicationInfo(context.getPackageName(), 0).packageName);
        try {
            query.getPackageInfo("com.google.android.gms", 0);
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }
}
