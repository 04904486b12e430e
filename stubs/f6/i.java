// Stands in for kotlinx's LimitedDispatcher: its queue and parent dispatcher.
package f6;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class i {
    public final Queue<Runnable> a = new ConcurrentLinkedQueue<>();
    public final a6.t_2 c;

    public i(a6.t_2 c) {
        this.c = c;
    }

    public Runnable g() {
        return a.poll();
    }
}
