// Stands in for Play services' sign-in response.
package z4;

public class g_2 {
    public c4.a_2 b;
    public f4.q_2 c;
}
