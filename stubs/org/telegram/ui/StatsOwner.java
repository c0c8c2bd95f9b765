// Stand-in for the host app's StatsOwner: only the members this project calls.
package org.telegram.ui;

public class StatsOwner {
}
