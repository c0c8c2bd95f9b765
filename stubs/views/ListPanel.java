// Stand-in for the host app's ListPanel: only the members this project calls.
package views;

public class ListPanel {
    public static int itemCount;
}
