package app.api.client;

import cert.CertData;

import android.os.IInterface;

/**
 * Methods answered by AuthCertStub: getCertData for code 1 and getCertVersion for code 2.
 */
public interface CertDataInterface extends IInterface {
   CertData getCertData();

   int getCertVersion();
}
