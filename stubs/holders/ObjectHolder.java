// Stand-in for the host app's ObjectHolder: only the members this project calls.
package holders;

public class ObjectHolder {
    public Object value;
}
