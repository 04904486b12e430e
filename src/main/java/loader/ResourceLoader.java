/*
 * Gives an e_2 for a model object.
 */
package loader;

import com.bumptech.glide.load.data.e_2;

public interface ResourceLoader {
    e_2 fetcher(Object model);
}
