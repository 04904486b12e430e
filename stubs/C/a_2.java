// Stands in for a consumer.
package C;

public interface a_2 {
    void accept(Object value);
}
