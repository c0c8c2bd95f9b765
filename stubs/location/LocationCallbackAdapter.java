// Stand-in for the host app's LocationCallbackAdapter: only the members this project calls.
package location;

public class LocationCallbackAdapter {
    public Object controller;
}
