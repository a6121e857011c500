/*
 * Turns each encoded string into plain text by running it through one shared XorCipher with a
 * fixed key.
 */
package app.strings;

import codec.XorCipher;

public final class StringDecoder {

    public static final XorCipher cipher = new XorCipher();

    public static String decode(String encoded) {
        String decrypted = cipher.decrypt(encoded, "32EROS898UMNYTDF");
        return decrypted;
    }
}
