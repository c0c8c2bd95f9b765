// Stand-in for the host app's ExecutorOwner: only the members this project calls.
package executors;

import java.util.concurrent.Executor;

public interface ExecutorOwner {
    Executor executor();
}
