// Stand-in for the host app's LocationTracker: only the members this project calls.
package org.telegram.messenger;

import android.location.Location;

public class LocationTracker {
    public Location lastLocation;

    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
