// Stand-in for the host app's RouteManager: only the members this project calls.
package routing;

import java.util.Collection;
import java.util.HashSet;

public class RouteManager {
    public RouteController pendingController;
    public RouteController selectedController;
    public RouteSelection pendingSelection;
    public Route selectedRoute;
    public final HashSet<String> uniqueIds = new HashSet<>();

    public void updateRoute(Route route, RouteDescriptor descriptor) {
        route.applyDescriptor(descriptor);
    }

    /** The id itself, or the id with _2, _3 ... appended when it is taken already. */
    public String assignUniqueId(RouteProvider provider, String id) {
        String unique = id;
        for (int n = 2; !uniqueIds.add(unique); n++) {
            unique = id + "_" + n;
        }
        return unique;
    }

    /** Makes the route the selected one, with the controller given. */
    public void selectRoute(RouteManager manager, Route route, RouteController controller, int reason,
            RouteSelection selection, Collection descriptors) {
        manager.selectedRoute = route;
        manager.selectedController = controller;
    }
}
