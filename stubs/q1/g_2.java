// Stand-in for the host app's q1.g_2: only the members this project calls.
package q1;

public class g_2 {
    public float start;
    public float a;
    public float b;

    public g_2(float start) {
        this.start = start;
    }

    public void a(float value) {
        this.a = value;
    }

    public void b(float value) {
        this.b = value;
    }
}
