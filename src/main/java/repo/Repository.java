/*
 * Pairs a repository configuration with the storage engine it uses.
 */
package repo;

import storage.StorageEngine;

public final class Repository {
    public final RepositoryConfig config;
    public final StorageEngine storage;

    public Repository(RepositoryConfig config, StorageEngine storage) {
        this.config = config;
        this.storage = storage;
    }
}
