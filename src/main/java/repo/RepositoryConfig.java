/*
 * Empty configuration type held by Repository.
 */
package repo;

public final class RepositoryConfig {
}
