/*
 * Builds an e_2 for an asset path, read through the given AssetManager.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherFactory {
    e_2 buildAssetFetcher(AssetManager manager, String path);
}
