// Stand-in for Play services' m_2: only the members this project calls.
package p6;

public class m_2 {
    /** Checks for null and hands the value back. */
    public static Object g(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
