// Stand-in for the host app's TaskResults: only the members this project calls.
package internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResults {
    /** Completes the task with the value given. */
    @SuppressWarnings("unchecked")
    public static void complete(Status status, Object value, TaskCompletionSource source) {
        source.setResult(value);
    }
}
