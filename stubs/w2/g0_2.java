// Stand-in for the host app's g0_2: only the members this project calls.
package w2;

public class g0_2 {
}
