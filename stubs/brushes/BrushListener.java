// Stand-in for the host app's BrushListener: only the members this project calls.
package brushes;

public interface BrushListener {
    void handleBack();

    void hideOverlay();

    void showOverlay();

    void invalidateOverlay();

    boolean dismissEntitySelection();
}
