/*
 * A certificate whose bytes are held in memory: the 25-byte prefix feeds the hash, and the full
 * array is returned unchanged.
 */
package app.api.result;

import java.util.Arrays;

public final class ByteArrayCertificate extends GoogleCertificate
{

    public final byte certBytes[];

    public ByteArrayCertificate(byte abyte0[])
    {
        super(Arrays.copyOfRange(abyte0, 0, 25));
        certBytes = abyte0;
    }

    @Override
    public final byte[] getCertificateBytes()
    {
        return certBytes;
    }
}
