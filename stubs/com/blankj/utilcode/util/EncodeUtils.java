// Replacement for com.blankj.utilcode.util.EncodeUtils: small working version, called members only.
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** URL-decodes the text as UTF-8. */
    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
