// Stands in for the library helper that reads a system property.
package com.bumptech.glide;

import android.os.SystemProperties;

public final class c_2 {
    public static String a(String key) {
        return SystemProperties.get(key, "");
    }
}
