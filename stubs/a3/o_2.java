// Stand-in for the host app's o_2: only the members this project calls.
package a3;

public class o_2 implements Runnable {
    public final na.c_2 callback;
    public final int result;

    public o_2(na.c_2 callback, int result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
