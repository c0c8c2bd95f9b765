// Stand-in for the host app's b_2: only the members this project calls.
package p5;

public interface b_2 {
    Object get();
}
