// Stands in for the Tasks OnSuccessListener.
package H;

public interface b_2 {
    void b(Object result);
}
