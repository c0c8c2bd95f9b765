// Stand-in for the host app's ButtonLayout: only the members this project calls.
package layout;

public class ButtonLayout {
    public int separatorMask;
    public Object rows;
}
