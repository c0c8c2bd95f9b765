// Stand-in for the Android car app library's b_2: only the members this project calls.
package androidx.car.app.utils;

public interface b_2 {
    void call();
}
