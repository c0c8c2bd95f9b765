// Stand-in for the host app's RouteController: only the members this project calls.
package routing;

public class RouteController {
}
