// Stand-in for the host app's ThemeProvider: only the members this project calls.
package themes;

public class ThemeProvider {
}
