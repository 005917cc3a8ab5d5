package com.drarozo.android.fw;

import android.os.Build;

import java.io.DataInputStream;
import java.io.FileInputStream;

/**
 * Seeds OpenSSL's random number generator on Android 4.1 to 4.3, where it is not seeded well
 * enough for key generation. Other versions need nothing.
 */
public final class PRNGFixes {

    private PRNGFixes() {
    }

    public static void apply() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        try {
            byte[] seed = new byte[1024];
            try (DataInputStream in = new DataInputStream(new FileInputStream("/dev/urandom"))) {
                in.readFully(seed);
            }
            Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto")
                    .getMethod("RAND_seed", byte[].class)
                    .invoke(null, (Object) seed);
        } catch (Exception e) {
            throw new SecurityException("Failed to seed OpenSSL PRNG", e);
        }
    }
}
