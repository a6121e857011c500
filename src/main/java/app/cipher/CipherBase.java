/*
 * Runs one symmetric encrypt or decrypt pass over a whole byte array, taking the transformation
 * and key algorithm from AesCipher. encrypt and decrypt differ only in the mode they pass to
 * doFinal, so data encrypted here is decrypted with the same key bytes.
 */
package app.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto2.AesCipher;

public class CipherBase {

    public static byte[] encrypt(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    // The key bytes also give the IV (one cipher block), like AesCipher's key/iv pair
    public static byte[] doFinal(int mode, byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(AesCipher.transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key, AesCipher.keyAlgorithm);
        // The IV is the first getBlockSize() bytes of the key, so the key must be at least one
        // block long. With a 16-byte block, a 16-byte key serves as both the whole key and the
        // whole IV.
        cipher.init(mode, keySpec, new IvParameterSpec(key, 0, cipher.getBlockSize()));
        return cipher.doFinal(data);
    }
}
