// Stand-in for the host app's SearchFilter: only the members this project calls.
package filters;

public class SearchFilter {
    public String title;
    public int titleResId;
}
