// Stands in for a pending connection failure with its client id.
package e4;

public class A_2 {
    public final c4.a_2 b;
    public final int a;

    public A_2(c4.a_2 b, int a) {
        this.b = b;
        this.a = a;
    }
}
