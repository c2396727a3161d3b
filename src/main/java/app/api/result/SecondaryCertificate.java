package app.api.result;

import java.util.Arrays;

/**
 * A certificate whose full bytes are handed out through CachedCertificate; its hash covers the first
 * 25 bytes.
 */
public final class SecondaryCertificate extends CachedCertificate
{

    public final byte certBytes[];

    public SecondaryCertificate(byte abyte0[])
    {
        super(Arrays.copyOfRange(abyte0, 0, 25));
        certBytes = abyte0;
    }

    @Override
    public final byte[] computeBytes()
    {
        return certBytes;
    }
}
