/*
 * Checks that certificate wrappers compare by their byte contents whatever their class: a
 * ByteArrayCertificate and a SecondaryCertificate over the same Latin-1 bytes are equal, and one
 * extra byte makes them differ. It also checks that GoogleCertificateList holds two entries.
 */
package app.api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleCertificateTest {
    @Test
    public void certificatesCompareByTheirWrappedBytes() {
        byte[] bytes = GoogleCertificate.getLatin1Bytes("a certificate longer than twenty-five bytes");
        byte[] other = GoogleCertificate.getLatin1Bytes("a certificate longer than twenty-five bytes!");
        assertEquals(new ByteArrayCertificate(bytes), new SecondaryCertificate(bytes));
        assertNotEquals(new ByteArrayCertificate(bytes), new SecondaryCertificate(other));
        assertEquals(2, GoogleCertificateList.CERTIFICATES.length);
    }
}
