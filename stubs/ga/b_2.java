// Stand-in for Firebase's b_2: only the members this project calls.
package ga;

public class b_2 {
    public final String className;
    public final int kind;

    public b_2(String className, int kind) {
        this.className = className;
        this.kind = kind;
    }
}
