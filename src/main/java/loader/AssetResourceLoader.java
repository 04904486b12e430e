/*
 * Loads assets whose model text begins with a fixed prefix. It cuts the prefix off the model and
 * asks the factory for an e_2 on the rest.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public final class AssetResourceLoader implements ResourceLoader {
    public final AssetManager manager;
    // Characters cut from the front of the model to leave the asset path.
    public final int prefixLength;
    public final AssetFetcherFactory factory;

    public AssetResourceLoader(AssetManager manager, int prefixLength, AssetFetcherFactory factory) {
        this.manager = manager;
        this.prefixLength = prefixLength;
        this.factory = factory;
    }

    @Override
    public e_2 fetcher(Object model) {
        // Example: with prefixLength 7 the model "prefix/a.png" yields the path "a.png"; a model
        // shorter than prefixLength throws StringIndexOutOfBoundsException.
        return factory.buildAssetFetcher(manager, model.toString().substring(prefixLength));
    }
}
