// Stand-in for the androidx biometric library's o_2: only the members this project calls.
package androidx.biometric;

import java.util.concurrent.Executor;

public class o_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
