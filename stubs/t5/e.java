// Stand-in for the host app's e: only the members this project calls.
package t5;

public class e {
    public Object c;
    public u5.c_2 i;
}
