// Stands in for a loader's async task: cancel flag, loader and status (1 pending, 2 running, 3 finished).
package a0;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public final AtomicBoolean c = new AtomicBoolean();
    public b4.e_2 e;
    public int b = 1;
}
