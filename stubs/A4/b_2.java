// Stands in for the Tasks OnCompleteListener.
package A4;

public interface b_2 {
    void c(h_2 task);
}
