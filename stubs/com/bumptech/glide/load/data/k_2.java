// Stands in for Glide's asset-path fetcher: opens an asset through an AssetManager.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class k_2 implements e_2 {
    public final AssetManager a;
    public final String b;
    public final int c;

    public k_2(AssetManager a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public InputStream open() throws IOException {
        return a.open(b);
    }
}
