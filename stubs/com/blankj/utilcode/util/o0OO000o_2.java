// Replacement for com.blankj.utilcode.util.o0OO000o_2 (obfuscated EncodeUtils): small working version, called members only.
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class o0OO000o_2 {

    private o0OO000o_2() {
    }

    /** URL-decodes the text as UTF-8 (urlDecode). */
    public static String o0O0ooo0(String input) {
        try {
            return URLDecoder.decode(input, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
