// Stands in for the login SDK's cellular network switcher, which reports to its listener.
package K4;

import java.util.function.BiConsumer;

public class d_2 {
    public Object b;
    public Object c;
    public final BiConsumer<Boolean, Object> a;

    public d_2(BiConsumer<Boolean, Object> a) {
        this.a = a;
    }

    public void c(boolean available, Object network) {
        a.accept(available, network);
    }
}
