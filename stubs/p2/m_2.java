// Stand-in for the host app's m_2: only the members this project calls.
package p2;

public interface m_2 {
    void release();
}
