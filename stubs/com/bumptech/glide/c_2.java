// Stands in for the library helpers that read a colour resource's tint list and a system property.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemProperties;

public final class c_2 {
    public static ColorStateList v(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static String a(String key) {
        return SystemProperties.get(key, "");
    }
}
