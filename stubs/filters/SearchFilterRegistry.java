// Stand-in for the host app's SearchFilterRegistry: only the members this project calls.
package filters;

public class SearchFilterRegistry {
    public static SearchFilter[] filters = new SearchFilter[0];
}
