/*
 * Loads resources whose model is a Uri by handing it to the factory.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public final class UriResourceLoader implements ResourceLoader {
    public final UriFetcherFactory factory;

    public UriResourceLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public e_2 fetcher(Object model) {
        // Any model that isn't a Uri fails this cast with ClassCastException.
        return factory.buildUriFetcher((Uri) model);
    }
}
