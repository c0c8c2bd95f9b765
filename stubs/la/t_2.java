// Stand-in for the host app's t_2: only the members this project calls.
package la;

public class t_2 {
}
