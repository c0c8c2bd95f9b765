// Stand-in for the host app's NumberInputSheet: only the members this project calls.
package gifts;

public class NumberInputSheet {
    public final NumberPickerView numberPicker = new NumberPickerView();
    public int number;

    public void setNumber(int number) {
        this.number = number;
    }
}
