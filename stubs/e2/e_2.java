// Stands in for a font request that holds its callback.
package e2;

public class e_2 {
    public T3.u_2 b;
}
