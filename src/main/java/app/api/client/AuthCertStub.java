/*
 * Answers binder calls under the certificate-data descriptor passed to the base constructor:
 * subclasses supply the certificate wrapper and its version, and onCustomTransact writes whichever
 * one the call code asks for into the reply.
 */
package app.api.client;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ipc.BinderStub;
import app.ipc.ParcelUtils;

import android.os.Parcel;

public abstract class AuthCertStub extends BinderStub implements CertDataInterface {
   public AuthCertStub() {
      super("com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
      if (code == 1) {
         IObjectWrapper certData = getCertData();
         reply.writeNoException();
         ParcelUtils.writeStrongInterface(reply, certData);
      } else if (code != 2) {
         return false;
      } else {
         int certVersion = getCertVersion();
         reply.writeNoException();
         reply.writeInt(certVersion);
      }
      return true;
   }
}
