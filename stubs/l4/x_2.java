// Stand-in for the host app's x_2: only the members this project calls.
package l4;

public class x_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d_2;

    public x_2() {
    }

    public x_2(byte[] data, Object future) {
        this.b = data;
        this.d_2 = future;
    }

    public x_2(d2.q0_2 metadata, Object future) {
        this.c = metadata.n;
        this.b = metadata.k;
        this.d_2 = future;
    }

    public void M(String name) {
        this.a = name;
    }

    public n5.i_2 n() {
        n5.i_2 request = new n5.i_2();
        request.a = (String) a;
        request.b = (byte[]) c;
        request.c = (k5.d) d_2;
        return request;
    }
}
