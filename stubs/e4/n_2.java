// Stands in for one client's connection in the API manager; keeps its last failure.
package e4;

public class n_2 {
    public c4.a_2 a;

    public void o(c4.a_2 result, Exception e) {
        a = result;
    }
}
