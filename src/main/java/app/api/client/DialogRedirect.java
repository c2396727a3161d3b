/*
 * Turns a dialog button click into a resolution step: onClick runs the subclass's startResolution,
 * logs a missing target activity instead of crashing, and dismisses the dialog in every case.
 */
package app.api.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public abstract class DialogRedirect
    implements android.content.DialogInterface.OnClickListener
{

    protected DialogRedirect()
    {
    }

    /**
     * The returned redirect is an ActivityStarter built from the given intent, activity and
     * integer code.
     */
    public static DialogRedirect create(Activity activity, Intent intent, int i)
    {
        return new ActivityStarter(intent, activity, i);
    }

    public abstract void startResolution();

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            startResolution();
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
            return;
        }
        finally
        {
            dialoginterface.dismiss();
        }
    }
}
