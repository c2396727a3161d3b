/*
 * Resolves a dialog redirect by starting the stored intent from the stored activity, so the result
 * returns under requestCode.
 */
package app.api.client;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends DialogRedirect
{
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStarter(final Intent intent, final Activity activity, final int requestCode)
    {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void startResolution()
    {
        // A null intent makes the resolution do nothing.
        if (this.intent != null)
            this.activity.startActivityForResult(this.intent, this.requestCode);
    }
}
