// Stand-in for the host app's RemoteClient: only the members this project calls.
package remote;

public class RemoteClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
