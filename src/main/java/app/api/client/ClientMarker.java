/*
 * Binder interface with no methods beyond the ones IInterface declares.
 */
package app.api.client;

import android.os.IInterface;

public interface ClientMarker extends IInterface
{
}
