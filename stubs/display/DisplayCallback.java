// Stand-in for the host app's DisplayCallback: only the members this project calls.
package display;

public interface DisplayCallback {
    void onHidden();

    void onActiveChanged(boolean active);

    void onEnabledChanged(boolean enabled);
}
