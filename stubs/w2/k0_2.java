// Stand-in for the host app's k0_2: only the members this project calls.
package w2;

public class k0_2 {
    public void c(Object key, g0_2 value, c0_2 mediaMetadata) {
    }
}
