// Stands in for the Tasks OnFailureListener.
package A4;

public interface c_2 {
    void a(Exception e);
}
