/*
 * Holds a fixed two-element certificate array, one of each subclass, built when the class loads.
 */
package app.api.result;

public final class GoogleCertificateList
{

    public static final GoogleCertificate CERTIFICATES[] = {
        new ByteArrayCertificate(GoogleCertificate.getLatin1Bytes("")), new SecondaryCertificate(GoogleCertificate.getLatin1Bytes(""))
    };

}
