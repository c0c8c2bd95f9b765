// Stand-in for the host app's p2.h: only the members this project calls.
package p2;

public class h {
    public Object b;
    public Object e;

    public void b(Object value) {
        this.b = value;
    }

    public void e(Object value) {
        this.e = value;
    }
}
