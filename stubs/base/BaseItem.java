// Stand-in for the host app's BaseItem: only the members this project calls.
package base;

public class BaseItem {
}
