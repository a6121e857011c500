/*
 * Encrypts and decrypts strings with a string key by encoding text and key as UTF-8 and passing
 * them to the byte-array encrypt and decrypt methods reachable through CipherBase, with ciphertext
 * carried as Base64 text. Base64Util is called with the flag value 2 on both sides, so text from
 * encrypt can be given back to decrypt.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.cipher.CipherBase;

public class AesUtil extends CipherBase{

    /**
     * The key's UTF-8 bytes are used directly, so their byte count decides the key size: 16 ASCII
     * characters give 16 bytes, while each non-ASCII character adds 2 to 4 bytes, and a size the
     * cipher rejects surfaces as one of the declared exceptions.
     */
    public static String decrypt(String encrypted, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] cipherText = Base64Util.decode(encrypted, 2);
        byte[] decryptedText = decrypt(cipherText, key.getBytes(StandardCharsets.UTF_8));
        return new String(decryptedText, StandardCharsets.UTF_8);
    }

    public static String encrypt(String plainText, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] cipherText = encrypt(plainText.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return Base64Util.encode(cipherText, 2);
    }
}
