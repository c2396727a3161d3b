/*
 * Binder interface exposing a certificate-data object wrapper and its integer version.
 */
package app.api.client;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;

public interface CertDataInterface extends IInterface {
   IObjectWrapper getCertData();

   int getCertVersion();
}
