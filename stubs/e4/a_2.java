// Stands in for the API key that names a client.
package e4;

public final class a_2 {
}
