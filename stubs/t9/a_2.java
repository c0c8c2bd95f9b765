// Stand-in for the host app's a_2: only the members this project calls.
package t9;

public class a_2 {
    public t9.c_2 f;
}
