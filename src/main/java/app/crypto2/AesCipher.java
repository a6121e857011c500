/*
 * Encrypts strings to uppercase hex and decrypts that hex back. It uses one encrypt Cipher and one
 * decrypt Cipher, which the constructor sets up with the same key and IV bytes, taken from two
 * strings in the decoded charset. The shared instance gets its key string from randomKey and its
 * IV string from seedKey. The byte methods return null on failure and the String methods return
 * "", so callers get an empty result instead of an exception.
 */
package app.crypto2;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.StringDecoder;

import app.util.Logger;

public class AesCipher {
    public static String logTag = "";
    public static String keyAlgorithm = StringDecoder.decode("");
    public static String transformation = StringDecoder.decode("");

    public String charset = StringDecoder.decode("");
    public Cipher encryptor, decryptor;

    public static class Holder {
        /**
         * Built once when Holder first loads, so every caller shares one key and IV.
         */
        public static AesCipher inst = new AesCipher(AesCipher.randomKey(), AesCipher.seedKey());

        public static AesCipher get() {
            return inst;
        }
    }

    public AesCipher(String aesPassword, String ivKey) {

        // Failures are swallowed, for example a key or IV length the transformation rejects. A
        // failure can leave the ciphers null or uninitialized, and then the byte and String
        // methods give their null or "" results.
        try {

            SecretKeySpec key = new SecretKeySpec(aesPassword.getBytes(charset), keyAlgorithm);
            IvParameterSpec iv = new IvParameterSpec(ivKey.getBytes(charset));
            encryptor = Cipher.getInstance(transformation);
            decryptor = Cipher.getInstance(transformation);
            encryptor.init(Cipher.ENCRYPT_MODE, key, iv);
            decryptor.init(Cipher.DECRYPT_MODE, key, iv);
        } catch (Throwable e) {
        }

    }

    public static AesCipher getInstance() {
        return AesCipher.Holder.get();
    }

    public static String randomKey() {
        return randomKeyV2();
    }

    public static String seedKey() {
        return seedKeyV2();
    }

    public static String randomKeyV2() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        try {
            SecureRandom secureRandom = new SecureRandom();
            byte[] bytes = new byte[20];
            secureRandom.nextBytes(bytes);
            sb.append(new String(bytes));

            // Empties the builder, so the returned value is the four decoded pieces appended
            // below.
            sb.delete(0, sb.length());
            for (int i = 0; i < 1; i++) {
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
            }
        } catch (Throwable e) {}

        // Any failure here is swallowed, and the method returns the builder's text either way.
        try {
            KeyStore ks = KeyStore.getInstance(StringDecoder.decode(""));
            ks.load(null);
            KeyStore.Entry entry = new KeyStore.SecretKeyEntry(SecretKeyFactory
                    .getInstance(StringDecoder.decode("")).generateSecret(null));
            ks.setEntry(sb.toString(), entry, null);
        } catch (Throwable e) {}
        return sb.toString();
    }

    /**
     * Builds its result the same way as randomKeyV2, from its own four decoded pieces.
     */
    public static String seedKeyV2() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        try {
            SecureRandom secureRandom = new SecureRandom();
            byte[] bytes = secureRandom.generateSeed(20);
            sb.append(new String(bytes));

            sb.delete(0, sb.length());
            for (int i = 0; i < 1; i++) {
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
            }
        } catch (Throwable e) {}

        try {
            KeyStore ks = KeyStore.getInstance(StringDecoder.decode(""));
            ks.load(null);
            KeyStore.Entry entry = new KeyStore.SecretKeyEntry(SecretKeyFactory
                    .getInstance(StringDecoder.decode("")).generateSecret(null));
            ks.setEntry(sb.toString(), entry, null);
        } catch (Throwable e) {}
        return sb.toString();
    }

    public final String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            // Masking turns a signed byte into 0..255, so -1 becomes 255 and gives "ff". Values
            // under 16 give one digit, such as 10 giving "a", and get a decoded piece prepended.
            String h = Integer.toHexString(bytes[i] & 0xFF);
            if (h.length() == 1) {
                builder.append(StringDecoder.decode(""));
            }
            builder.append(h);
        }
        return builder.toString().toUpperCase();
    }

    public final byte[] encryptBytes(byte[] bytes) {
        try {
            // doFinal resets the Cipher to its initialized state, so each call starts fresh with
            // the same key and IV. Any Exception, including one from a null or uninitialized
            // cipher, gives null.
            return encryptor.doFinal(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public final byte[] decryptBytes(byte[] content) {
        try {
            return decryptor.doFinal(content);
        } catch (Exception e) {
            return null;
        }
    }

    public String decryptString(String hexCipherText) {
        try {
            // Null or odd-length hex gives null bytes, which doFinal rejects, and a non-hex pair
            // throws. Both cases end in "" here.
            byte[] bytePlainText = decryptBytes(hexToBytes(hexCipherText));
            return new String(bytePlainText, charset);
        } catch (Throwable e) {
            return "";
        }
    }

    public String decryptIfNeeded(String content, boolean isEncrypt){
        return isEncrypt ? decryptString(content) : content;
    }

    /**
     * 十六进制串转化为byte数组
     *
     * @return the array of byte
     */
    public final byte[] hexToBytes(String hex) {
        // Each pair of characters is parsed in base 16, so "1aFF" gives {26, -1}. A non-hex pair
        // throws NumberFormatException to the caller.
        if (hex == null) {
            return null;
        }

        int len = hex.length();
        if (len % 2 == 1) {
            return null;
        }

        byte[] b = new byte[len / 2];
        for (int i = 0; i != b.length; ++i) {
            b[i] = (byte)Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    public String encryptString(String password) {
        try {
            // If the password is null or encryption returns null, this expression throws. The
            // Throwable is logged and "" is returned.
            return toHex(encryptBytes(password.getBytes(charset)));
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
            return "";
        }
    }

    public String encryptIfNeeded(String content, boolean isEncrypt){
        return isEncrypt ? encryptString(content) : content;
    }
}
