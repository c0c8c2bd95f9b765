// Stand-in for the host app's c_2: only the members this project calls.
package na;

public class c_2 {
}
