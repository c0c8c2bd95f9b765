// Stand-in for the host app's tabs.TabItem (an entry of the main screen's tab bar): only the members this project calls.
package tabs;

public class TabItem {
}
