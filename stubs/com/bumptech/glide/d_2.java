// Stands in for the library helper that compares two objects, either of which may be null.
package com.bumptech.glide;

import java.util.Objects;

public final class d_2 {
    public static boolean u(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
