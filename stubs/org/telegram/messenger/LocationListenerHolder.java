// Stand-in for the host app's LocationListenerHolder: only the members this project calls.
package org.telegram.messenger;

public class LocationListenerHolder {
    public Object listener;
}
