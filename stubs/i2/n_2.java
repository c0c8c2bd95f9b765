// Stand-in for the host app's n_2 (a data spec): only the members this project calls.
package i2;

public class n_2 {
    public long e;

    /** A builder holding this spec's values. */
    public m_2 a() {
        m_2 builder = new m_2();
        builder.b = e;
        return builder;
    }
}
