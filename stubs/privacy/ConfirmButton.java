// Stand-in for the host app's ConfirmButton: only the members this project calls.
package privacy;

public class ConfirmButton {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
