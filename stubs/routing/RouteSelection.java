// Stand-in for the host app's RouteSelection: only the members this project calls.
package routing;

public class RouteSelection {
    public RouteProvider provider;
}
