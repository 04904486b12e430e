// Stands in for Play services' Api.Client.
package d4;

import java.util.Set;

public interface c_2 {
    boolean m();

    Set<?> c();

    void l(f4.e_2 accessor, Set<?> scopes);

    void d(String reason);

    void k();
}
