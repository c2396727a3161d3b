/*
 * Checks that AesCrypto round-trips a string through encryptString and both decrypt methods when
 * the same IV and key strings are given, and that a different key makes decryption fail.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;
import javax.crypto.BadPaddingException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCryptoTest {

    @Test
    public void stringComesBackOnlyWithItsIvAndKey() throws Exception {
        String encrypted = AesCrypto.encryptString("iv-1", "key-1", "channel list");
        assertEquals("channel list", AesCrypto.decryptString("iv-1", "key-1", encrypted));
        // decryptBytes takes raw ciphertext, so the Base64 text from encryptString is decoded
        // first; the result must be the UTF-8 bytes of the plaintext.
        assertArrayEquals("channel list".getBytes("UTF-8"),
                AesCrypto.decryptBytes("iv-1", "key-1", Base64.decode(encrypted, Base64.DEFAULT)));
        // A wrong key must surface as BadPaddingException rather than as garbled text.
        assertThrows(BadPaddingException.class, () -> AesCrypto.decryptString("iv-1", "key-2", encrypted));
    }
}
