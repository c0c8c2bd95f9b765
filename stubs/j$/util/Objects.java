// Stand-in for the desugar library's Objects: only the members this project calls.
package j$.util;

public class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
