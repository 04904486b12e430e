// Stands in for the login screen's logo settings: width, height, X, Y and bottom-Y offsets in dp.
package I2;

public final class a_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
}
