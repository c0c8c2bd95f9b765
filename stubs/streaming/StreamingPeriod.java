// Stand-in for the host app's StreamingPeriod: only the members this project calls.
package streaming;

import source.TrackGroups;

public class StreamingPeriod {
    public PeriodCallback callback;
    public int pendingPrepareCount;
    public SampleWrapper[] wrappers = new SampleWrapper[0];
    public TrackGroups trackGroups;
}
