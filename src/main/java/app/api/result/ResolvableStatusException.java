/*
 * ResolutionException that also holds an integer status code alongside the message and resolution
 * intent.
 */
package app.api.result;

import android.content.Intent;

public class ResolvableStatusException
        extends ResolutionException
{
    public final int statusCode;

    public ResolvableStatusException(int statusCode, String message, Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }
}
