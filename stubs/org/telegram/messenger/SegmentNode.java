// Stand-in for the host app's SegmentNode: only the members this project calls.
package org.telegram.messenger;

public class SegmentNode {
    public Integer assigned;
    public int start;
    public int end;
    public long min;
    public long max;
}
