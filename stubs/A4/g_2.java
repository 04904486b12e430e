// Stands in for a Tasks listener holder: its lock and listener.
package A4;

public class g_2 {
    public final Object c = new Object();
    public Object d;
}
