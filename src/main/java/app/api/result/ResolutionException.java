/*
 * A checked exception carrying a message and an Intent, kept in a public final field.
 */
package app.api.result;

import android.content.Intent;

public class ResolutionException extends Exception
{

    public final Intent intent;

    public ResolutionException(String s, Intent intent1)
    {
        super(s);
        intent = intent1;
    }
}
