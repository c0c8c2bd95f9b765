// Stand-in for the host app's l0_2: only the members this project calls.
package g2;

import java.util.concurrent.ThreadFactory;

public class l0_2 implements ThreadFactory {
    public final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
