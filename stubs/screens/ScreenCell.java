// Stand-in for the host app's ScreenCell: only the members this project calls.
package screens;

public class ScreenCell {
    public static ScreenCell[][] cells;
}
