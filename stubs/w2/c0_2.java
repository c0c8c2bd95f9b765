// Stand-in for the host app's c0_2: only the members this project calls.
package w2;

public class c0_2 {
}
