// Stand-in for the host app's m_2 (a data spec builder): only the members this project calls.
package i2;

public class m_2 {
    public long b;

    /** Builds the spec from the values held. */
    public n_2 d() {
        n_2 spec = new n_2();
        spec.e = b;
        return spec;
    }
}
