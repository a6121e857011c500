// Replacement for com.blankj.utilcode.util.o0O0oooO_2 (obfuscated DeviceUtils): small working version, called members only.
package com.blankj.utilcode.util;

import android.os.Build;

public final class o0O0oooO_2 {

    private o0O0oooO_2() {
    }

    /** Whether the build looks like an Android emulator's (isEmulator). */
    public static boolean o0O() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }
}
