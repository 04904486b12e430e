// Stands in for a Glide data holder of a given kind, the dispatcher's default value.
package com.bumptech.glide.load.data;

public final class l_2 {
    public final int a;

    public l_2(int a) {
        this.a = a;
    }
}
