/*
 * Computes hex digests. md5 passes the text to DigestUtil, while fileMd5 streams a file through a
 * MessageDigest whose algorithm name comes from StringDecoder.
 */
package app.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.crypto2.DigestUtil;
import app.strings.StringDecoder;

/** Hex digests of strings and files. */
public class HashUtils {

    public static String md5(String text) {
        return DigestUtil.hexDigest(text);
    }

    /** Hex digest of the file's bytes, "" when the file cannot be read or digested. */
    public static String fileMd5(String path) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            in = new FileInputStream(path);
            // Reads in 8 KB chunks so a large file is never held whole in memory. update uses only
            // the count actually read, since the last chunk is usually shorter.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, high nibble first: 0x3A gives "3a".
                // The & 0xF masks make a negative byte such as -1 give "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            // Closes the stream even when digesting fails. A close error is ignored so it cannot
            // replace the returned value.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
