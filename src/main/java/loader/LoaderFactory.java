/*
 * Builds a ResourceLoader, given a LoaderRegistry.
 */
package loader;

public interface LoaderFactory {
    ResourceLoader build(LoaderRegistry registry);
}
