/*
 * A certificate whose bytes come from computeBytes and are cached behind a weak reference, so they
 * are rebuilt on demand after garbage collection clears them.
 */
package app.api.result;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends GoogleCertificate
{

    /**
     * A shared reference that always yields null, so the first getCertificateBytes call computes
     * the bytes.
     */
    public static final WeakReference<byte[]> emptyRef;
    public WeakReference<byte[]> cachedBytes;

    public CachedCertificate(byte abyte0[])
    {
        super(abyte0);
        cachedBytes = emptyRef;
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getCertificateBytes()
    {
        synchronized (this)
        {
            byte abyte0[] = cachedBytes.get();
            if (abyte0 == null)
            {
                abyte0 = computeBytes();
                cachedBytes = new WeakReference<>(abyte0);
            }
            return abyte0;
        }
    }

    static 
    {
        emptyRef = new WeakReference<>(null);
    }
}
