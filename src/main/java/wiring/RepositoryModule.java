/*
 * Holds two untyped references, config and storage, and has no behavior.
 */
package wiring;

public final class RepositoryModule {
    public Object config;
    public Object storage;
}
