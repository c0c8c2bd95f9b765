// Stand-in for the host app's y_2: only the members this project calls.
package l9;

public class y_2 {
}
