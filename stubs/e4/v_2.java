// Stands in for Play services' SignInCoordinator.
package e4;

import java.util.Set;

public class v_2 {
    public E0.b_2 h;
    public d4.c_2 f;
    public Set<?> d;
}
