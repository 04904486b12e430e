// Stands in for Glide's local-URI fetcher: opens a content URI through a ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 implements e_2 {
    public final ContentResolver a;
    public final Uri b;
    public final int c;

    public a_2(ContentResolver a, Uri b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public InputStream open() throws IOException {
        // A null stream from the resolver is returned as is; Glide's stream fetcher throws
        // FileNotFoundException instead, and opens contact URIs specially.
        return a.openInputStream(b);
    }
}
