// Stand-in for the Android car app library's j_2: only the members this project calls.
package androidx.car.app;

public class j_2 extends RuntimeException {
    public j_2(Throwable cause) {
        super(cause);
    }
}
