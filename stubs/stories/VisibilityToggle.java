// Stand-in for the host app's VisibilityToggle: only the members this project calls.
package stories;

public class VisibilityToggle {
    public ShowableView view;
}
