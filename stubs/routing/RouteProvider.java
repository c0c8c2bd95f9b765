// Stand-in for the host app's RouteProvider: only the members this project calls.
package routing;

public class RouteProvider {
}
