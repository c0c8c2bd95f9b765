// Stand-in for the host app's u_2: only the members this project calls.
package l9;

public class u_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public u_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
