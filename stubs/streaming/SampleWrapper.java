// Stand-in for the host app's SampleWrapper: only the members this project calls.
package streaming;

import source.TrackGroups;

public class SampleWrapper {
    public boolean prepared;
    public TrackGroups groupArray = new TrackGroups();

    public void assertPrepared() {
        if (!prepared) {
            throw new IllegalStateException();
        }
    }
}
