// Stands in for the guard of a run-once callback.
package I1;

public class e_2 {
    public boolean a;
}
