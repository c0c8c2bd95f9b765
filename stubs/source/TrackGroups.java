// Stand-in for the host app's TrackGroups: only the members this project calls.
package source;

import common.TrackGroupInfo;

public class TrackGroups {
    public final TrackGroupInfo[] groups;
    public final int length;

    public TrackGroups(TrackGroupInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
