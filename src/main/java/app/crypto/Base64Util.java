/*
 * Thin pass-through to android.util.Base64; flags such as Base64.DEFAULT or NO_WRAP are forwarded
 * unchanged.
 */
package app.crypto;

import android.util.Base64;

public class Base64Util {

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }

    public static String encode(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
