// Stand-in for the host app's u4.j_2: only the members this project calls.
package u4;

public class j_2 {
    public long K(long lastValue, long candidate, long maxValue) {
        return 0L;
    }
}
