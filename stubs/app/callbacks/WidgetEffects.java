// Stand-in for the host app's WidgetEffects: only the members this project calls.
package app.callbacks;

public class WidgetEffects implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public WidgetEffects(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
