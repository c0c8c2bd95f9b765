// Stand-in for the host app's WidgetEngine: only the members this project calls.
package engine;

public class WidgetEngine {
}
