// Stand-in for the host app's Toggleable: only the members this project calls.
package widgets;

public interface Toggleable {
    void setToggled(boolean toggled, boolean animated);
}
