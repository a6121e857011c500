/*
 * Hashes a string's bytes with a MessageDigest, using an algorithm name and charset that come from
 * decoded strings, and writes each byte of the digest as lowercase hex.
 */
package app.crypto2;

import java.security.MessageDigest;

import app.strings.StringDecoder;

/**
 * 字符串哈希摘要工具.
 */
public class DigestUtil {

    /**
     * 返回给定字符串的哈希摘要的16进制表示
     *
     * @param s 待哈希的字符串
     * @return 哈希摘要的16进制字符串, 计算失败时返回原字符串
     */
    public static String hexDigest(String s) {

        byte[] aMessageDigest = null;

        try {
            String algorithm = StringDecoder.decode("");
            MessageDigest md = MessageDigest.getInstance(algorithm);

            String encode = StringDecoder.decode("");
            // A null s throws NullPointerException here. It is caught, so null is returned
            // unchanged.
            aMessageDigest = md.digest(s.getBytes(encode));

        } catch (Exception e) {
            // no handle
        }

        if (aMessageDigest == null) {
            return s;
        }

        StringBuilder sb = new StringBuilder(2 * aMessageDigest.length);

        for (int i = 0, length = aMessageDigest.length; i < length; ++i) {

            // Masking gives 0..255, so byte -16 becomes 240 and prints "f0". Values under 16 print
            // one digit and get a decoded piece before it.
            int c = 0x0FF & (aMessageDigest[i]);

            if (c < 16) {
                sb.append(StringDecoder.decode(""));
            }

            sb.append(Integer.toHexString(c));
        }
        return sb.toString();
    }
}
