// Stand-in for Play services' a_2: only the members this project calls.
package l8;

public class a_2 {
    public Object a;
}
