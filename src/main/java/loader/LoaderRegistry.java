/*
 * Empty registry type handed to LoaderFactory.build.
 */
package loader;

public final class LoaderRegistry {
}
