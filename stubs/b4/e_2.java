// Stands in for AsyncTaskLoader: its LiveData, abandoned flag, current and cancelling tasks.
package b4;

public class e_2 {
    public Z.a_2 b;
    public boolean d;
    public a0.a_2 h;
    public a0.a_2 i_2;

    public void b() {
        // Only sets status 2; AsyncTaskLoader also runs the task on its executor.
        if (i_2 == null && h != null && h.b == 1) {
            h.b = 2;
        }
    }
}
