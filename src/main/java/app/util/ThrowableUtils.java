/*
 * Renders a throwable's printed stack trace into a String by writing it through a PrintWriter onto
 * a StringWriter.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
