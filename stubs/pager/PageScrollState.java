// Stand-in for the host app's PageScrollState: only the members this project calls.
package pager;

public class PageScrollState {
}
