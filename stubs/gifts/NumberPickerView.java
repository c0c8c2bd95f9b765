// Stand-in for the host app's NumberPickerView: only the members this project calls.
package gifts;

public class NumberPickerView {
    public int value;

    public void setValue(int value) {
        this.value = value;
    }
}
