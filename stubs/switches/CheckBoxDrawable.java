// Stand-in for the host app's CheckBoxDrawable: only the members this project calls.
package switches;

public class CheckBoxDrawable {
    public boolean checked;

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
