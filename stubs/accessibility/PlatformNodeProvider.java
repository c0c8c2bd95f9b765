// Stand-in for the host app's PlatformNodeProvider: only the members this project calls.
package accessibility;

public class PlatformNodeProvider {
    public final Object owner;

    public PlatformNodeProvider(Object owner) {
        this.owner = owner;
    }
}
