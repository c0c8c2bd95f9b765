// Stand-in for the host app's ValuePicker: only the members this project calls.
package widgets;

public class ValuePicker {
    public int value;

    public void setValue(int value, boolean animated) {
        this.value = value;
    }
}
