/*
 * Checks that MultiTypeCallback counts down the StreamingPeriod's pendingPrepareCount on each
 * finishLoading. Only the call that reaches zero joins every wrapper's track groups into
 * period.trackGroups and notifies the callback, once.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.TrackGroupInfo;
import source.TrackGroups;
import streaming.PeriodCallback;
import streaming.SampleWrapper;
import streaming.StreamingPeriod;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeCallbackTest {

    private static SampleWrapper wrapper(TrackGroupInfo... groups) {
        SampleWrapper w = new SampleWrapper();
        w.prepared = true;
        w.groupArray = new TrackGroups(groups);
        return w;
    }

    @Test
    public void lastWrapperToFinishJoinsTrackGroupsInOrder() {
        TrackGroupInfo a = new TrackGroupInfo(), b = new TrackGroupInfo(), c = new TrackGroupInfo();
        StreamingPeriod period = new StreamingPeriod();
        int[] prepared = new int[1];
        period.callback = new PeriodCallback() {
            public void onContinueLoadingRequested(StreamingPeriod p) { }
            public void onPrepared(StreamingPeriod p) { prepared[0]++; }
        };
        period.wrappers = new SampleWrapper[] {wrapper(a, b), wrapper(c)};
        // There are two wrappers, so the period waits for two finish calls.
        period.pendingPrepareCount = 2;
        MultiTypeCallback callback = new MultiTypeCallback(period, 0);
        callback.finishLoading();
        // After one call the count is 1 and nothing has been built yet.
        assertNull(period.trackGroups);
        callback.finishLoading();
        assertEquals(1, prepared[0]);
        // Groups follow wrapper order, and within each wrapper their own order: a and b from the
        // first, then c.
        assertArrayEquals(new TrackGroupInfo[] {a, b, c}, period.trackGroups.groups);
    }
}
