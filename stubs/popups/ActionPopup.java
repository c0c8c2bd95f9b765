// Stand-in for the host app's ActionPopup: only the members this project calls.
package popups;

public class ActionPopup {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
