// Stand-in for the host app's ValueController: only the members this project calls.
package controls;

public class ValueController {
    public int value;

    public void setValue(int value) {
        this.value = value;
    }
}
