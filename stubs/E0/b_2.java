// Stands in for the API manager's callbacks for one client.
package E0;

import java.util.Set;

public class b_2 {
    public boolean a;
    public d4.c_2 b;
    public e4.a_2 c;
    public f4.e_2 d;
    public Set<?> e;
    public e4.d_2 f;

    public void d(c4.a_2 result) {
        e4.n_2 client = f.j.get(c);
        if (client != null) {
            client.o(result, null);
        }
    }
}
