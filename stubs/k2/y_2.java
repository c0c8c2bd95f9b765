// Stand-in for the host app's y_2: only the members this project calls.
package k2;

public class y_2 {
    public final int kind;
    public final boolean value;

    public y_2(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
