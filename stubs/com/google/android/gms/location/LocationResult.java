// Stand-in for Play services' LocationResult: only the members this project calls.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    /** The locations of the batch, oldest first. */
    public final List<Location> a = new ArrayList<>();
}
