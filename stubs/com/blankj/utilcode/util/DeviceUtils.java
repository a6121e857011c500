// Replacement for com.blankj.utilcode.util.DeviceUtils: small working version, called members only.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Whether the build looks like an Android emulator's. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }
}
