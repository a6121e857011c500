package util;

import java.io.File;

import app.strings.StringDecoder;

/** Root check for the web pages: is the superuser binary on the executable search path? */
public class DeviceChecker {

    public static boolean isRooted() {
        String searchPath = System.getenv(StringDecoder.decode(""));
        if (searchPath == null) {
            return false;
        }
        for (String dir : searchPath.split(File.pathSeparator)) {
            if (new File(dir, StringDecoder.decode("")).isFile()) {
                return true;
            }
        }
        return false;
    }
}
