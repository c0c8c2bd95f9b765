// Stand-in for the host app's EditorCallback: only the members this project calls.
package callbacks;

public interface EditorCallback {
    void releaseResources();

    void invalidateView();

    void setEntitySelected(boolean selected);
}
