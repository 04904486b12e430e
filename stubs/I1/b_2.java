// Stands in for a callback run once.
package I1;

public interface b_2 {
    void c();
}
