// Stand-in for the host app's ValueHolder: only the members this project calls.
package holders;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
