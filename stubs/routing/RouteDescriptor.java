// Stand-in for the host app's RouteDescriptor: only the members this project calls.
package routing;

public class RouteDescriptor {
    public final String id;

    public RouteDescriptor(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
