package com.zenvovel.asdk.core.jni;

public class ZenvovelJniUtil {

    static {
        System.loadLibrary("zenvovel");
    }

    /**
     * @return the Base64 AES key of the packaging tool's encrypted config
     */
    public static native String getPackageToolAesKey();
}
