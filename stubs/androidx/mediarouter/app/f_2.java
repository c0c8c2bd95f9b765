// Stand-in for the host app's f_2: only the members this project calls.
package androidx.mediarouter.app;

public class f_2 {
    public Object b;
}
