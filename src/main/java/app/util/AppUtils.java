/*
 * Small static helpers with no shared state: byte-wise XOR of a string, the next local midnight,
 * turning whole doubles into longs, detecting a configured HTTP proxy, and parsing a URL's query
 * into a map. Errors are caught inside each helper, which then returns an empty or partial result.
 */
package app.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;

import app.strings.StringDecoder;

public class AppUtils {
    /**
     * XORs every byte of the default-charset encoding with 6, so 'A' (0x41) becomes 'G' (0x47).
     * Applying it twice gives back the input for single-byte text. Any exception yields an empty
     * string.
     */
    public static String xorBytes(String input) {
        try {
            byte[] input_bytes = input.getBytes();

            for (int i = 0; i < input_bytes.length; i++) {
                input_bytes[i] ^= 6;
            }
            return new String(input_bytes, StringDecoder.decode(""));
        } catch (Exception ex) {
        }
        return "";
    }

    public static long getNextMidnightMillis() {
        Calendar calendar = Calendar.getInstance();
        // Sets the date's hour, minute and second to zero. Adding 86,400,000 ms then moves the
        // time to the following midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        return calendar.getTime().getTime() + 24 * 60 * 60 * 1000;
    }

    /**
     * 3.0 returns Long 3 and 3.5 returns Double 3.5, so callers get an Object and must check its
     * type.
     */
    public static Object normalizeNumber(double number) {
        if (number % 1 == 0) {
            return (long) number;
        }
        return number;
    }

    public static boolean isProxySet(final Context context) {
        int version = Build.VERSION.SDK_INT;
        String host;
        int port;

        if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty(StringDecoder.decode(""));
            String portStr = System.getProperty(StringDecoder.decode(""));
            // A missing port property is replaced by a decoded default before parsing. A
            // non-numeric value throws NumberFormatException out of this method.
            port = Integer.parseInt((portStr != null ? portStr : StringDecoder.decode("")));
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(host) && port != -1);
    }

    public static HashMap<String, String> parseQueryParams(String url) {
        HashMap<String, String> queryParamsMap = new HashMap<String, String>();

        try {
            URI uri = new URI(url);
            String query = uri.getQuery();
            String[] queryStrings = query.split(StringDecoder.decode(""));

            for (String qs : queryStrings) {
                int eq = qs.indexOf(StringDecoder.decode(""));
                // A pair with no separator, or with the separator at index 0, keeps the whole raw
                // pair as its key. The value is null when nothing follows the separator. A
                // repeated key keeps its last value.
                String key = eq > 0 ?  URLDecoder.decode(qs.substring(0, eq), StringDecoder.decode("")) : qs,
                        value = (eq > 0) && (qs.length() > eq + 1) ? URLDecoder.decode(qs.substring(eq + 1), StringDecoder.decode("")) : null;
                queryParamsMap.put(key, value);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return queryParamsMap;
    }
}
