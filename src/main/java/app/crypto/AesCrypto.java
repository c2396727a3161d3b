/*
 * Runs AES in CBC mode with PKCS5 padding over strings and byte arrays, deriving the IV and key by
 * hashing caller-supplied strings. The string methods convert UTF-8 text to and from Base64 and
 * delegate to the byte methods. The byte methods hash the IV string with MD5 and the key string
 * with SHA-256, then pass the digests to the raw methods that run the Cipher. Text only
 * round-trips when decryption uses the same iv and key strings as encryption.
 */
package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC helper.
 */
public class AesCrypto {
	
	public static String encryptString(String iv, String key, String s) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64.DEFAULT output includes line breaks, and the DEFAULT decode in decryptString
        // accepts them.
        return new String(
        	Base64.encode(encryptBytes(iv, key, s.getBytes("UTF-8")), Base64.DEFAULT)
        	, "UTF-8"
        );
	}
	
	public static String decryptString(String iv, String key, String s) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return new String(
        	decryptBytes(iv, key, Base64.decode(s.getBytes("UTF-8"), Base64.DEFAULT))
        , "UTF-8");
	}
	
	public static byte[] encryptBytes(String iv, String key, byte[] raw) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // MD5 yields 16 bytes, exactly the AES block size a CBC IV needs; getBytes() uses the
        // platform default charset.
        MessageDigest mdec = MessageDigest.getInstance("MD5"); 
        mdec.update(iv.getBytes());
        byte[] v = mdec.digest();
        
        // SHA-256 yields 32 bytes, so any length of key string becomes a 256-bit AES key.
        MessageDigest kdec = MessageDigest.getInstance("SHA-256"); 
        kdec.update(key.getBytes());
        byte[] k = kdec.digest();
        
        return encryptRaw(v, k, raw);
	}
	
	public static byte[] decryptBytes(String iv, String key, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		
        MessageDigest mdec = MessageDigest.getInstance("MD5"); 
        mdec.update(iv.getBytes());
        byte[] v = mdec.digest();
        
        MessageDigest kdec = MessageDigest.getInstance("SHA-256"); 
        kdec.update(key.getBytes());
        byte[] k = kdec.digest();
        
        return decryptRaw(v, k, encrypted);
	}

    public static byte[] encryptRaw(byte[] initv, byte[] keyv, byte[] s) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

    	// initv must be 16 bytes and keyv 16, 24 or 32 bytes, or init throws.
    	IvParameterSpec iv = new IvParameterSpec(initv);
		SecretKeySpec skeySpec = new SecretKeySpec(keyv, "AES");
		// PKCS5 padding always adds 1 to 16 bytes: a 5-byte input gives 16 bytes and a 16-byte
		// input gives 32.
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		return cipher.doFinal(s);
    }


    public static byte[] decryptRaw(byte[] initv, byte[] keyv, byte[] e) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    	IvParameterSpec iv = new IvParameterSpec(initv);
		SecretKeySpec skeySpec = new SecretKeySpec(keyv, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // A wrong key or altered final block usually fails the padding check with
        // BadPaddingException, while a wrong IV only garbles the first 16 bytes.
        return cipher.doFinal(e);
    }
}
