// Stand-in for the host app's SpringConfig: only the members this project calls.
package motion;

public class SpringConfig {
    public final float value;
    public final int a;
    public final int b;
    public final boolean flag;

    public SpringConfig(float value, int a, int b, boolean flag) {
        this.value = value;
        this.a = a;
        this.b = b;
        this.flag = flag;
    }
}
