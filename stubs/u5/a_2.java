// Stand-in for the host app's a_2: only the members this project calls.
package u5;

public class a_2 {
    public int b;
}
