// Stand-in for the host app's Route: only the members this project calls.
package routing;

import java.util.Collection;

public class Route {
    public final RouteProvider provider;
    public final String descriptorId;
    public final String uniqueId;
    public final boolean isSystem;
    public RouteDescriptor descriptor;
    public Collection dynamicDescriptors;

    public Route(RouteProvider provider, String descriptorId, String uniqueId, boolean isSystem) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
        this.isSystem = isSystem;
    }

    public void applyDescriptor(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void updateDynamicDescriptors(Collection descriptors) {
        this.dynamicDescriptors = descriptors;
    }
}
