// Stand-in for the host app's SwitchIconButton: only the members this project calls.
package paint;

public class SwitchIconButton {
    public int icon;

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
