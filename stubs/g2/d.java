// Stand-in for the host app's d: only the members this project calls.
package g2;

public interface d {
    l9.y_2 I(byte[] data);

    l9.y_2 L(d2.q0_2 metadata);
}
