/*
 * Base for certificates that can be compared with local or remote certificate objects. The hash is
 * fixed at construction from the 25-byte prefix and doubles as the version number reported to
 * callers; subclasses only supply the full bytes, which getCertData wraps for transfer.
 */
package app.api.result;

import app.api.client.AuthCertStub;
import app.api.client.CertDataInterface;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificate extends AuthCertStub
{

    public int certHash;

    public GoogleCertificate(byte abyte0[])
    {
        // the hash is taken over the first 25 bytes of the certificate
        Preconditions.checkArgument(abyte0.length == 25);
        certHash = Arrays.hashCode(abyte0);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the catch cannot fire and is turned into an
     * AssertionError instead of a checked exception.
     */
    public static byte[] getLatin1Bytes(String s)
    {
        try
        {
            return s.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException unsupportedencodingexception)
        {
            throw new AssertionError(unsupportedencodingexception);
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final IObjectWrapper getCertData()
    {
        return ObjectWrapper.wrap(getCertificateBytes());
    }

    @Override
    public final int getCertVersion()
    {
        return hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj != null)
            if (obj instanceof CertDataInterface)
            {
                byte[] otherBytes;
                try
                {
                    // keeps the RemoteException handler valid for the remote calls below
                    if (false)
                    {
                        throw (RemoteException) null;
                    }
                    CertDataInterface other = (CertDataInterface)obj;
                    // Comparing the cheap version number first avoids fetching the other side's
                    // bytes when the hashes already differ; for a remote object each check is a
                    // Binder call.
                    if (other.getCertVersion() != hashCode())
                    {
                        return false;
                    }
                    IObjectWrapper certData = other.getCertData();
                    if (certData == null)
                    {
                        return false;
                    }
                    otherBytes = ObjectWrapper.unwrap(certData);
                }
                catch (RemoteException e)
                {
                    // A remote failure in either call is logged and counts as not equal, so equals
                    // never throws RemoteException.
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
                // Equal objects must match on the full bytes, not just on the prefix, even though
                // hashCode covers only the first 25.
                return Arrays.equals(getCertificateBytes(), otherBytes);
            } else
            {
                return false;
            }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return certHash;
    }
}
