// Stands in for Glide's executor thread factory: strict-network flag and throwable handler.
package d2;

public class c_2 {
    public boolean d;
    public b c;

    public interface b {
        void a(Throwable t);
    }
}
