// Stand-in for the host app's GiftTask: only the members this project calls.
package gifts;

public class GiftTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public GiftTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
