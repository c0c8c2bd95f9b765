// Stand-in for Play services' f_2: only the members this project calls.
package t7;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 extends Binder {
    public final int type;
    public final TaskCompletionSource source;

    public f_2(int type, TaskCompletionSource source) {
        this.type = type;
        this.source = source;
    }
}
