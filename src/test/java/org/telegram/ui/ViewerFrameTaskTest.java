/*
 * Checks ViewerFrameTask code 0, which asks the viewer's EndPreviewView to load once the video
 * player's position is close to its duration. A second run with the same player adds no request,
 * and swapping in another player adds two more. Position 55000 of 60000 starts a load but 50000
 * does not, and a player set up through the exoPlayer chain with value 7 starts none even at
 * 59000.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.VideoPlayer;

import holders.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewerFrameTaskTest {

    /**
     * Builds a viewer whose player reports the given duration and position, with an EndPreviewView
     * ready to count requests.
     */
    private static PhotoViewer viewer(long duration, long position) {
        PhotoViewer viewer = new PhotoViewer();
        viewer.endFramePreview = new EndPreviewView(RuntimeEnvironment.getApplication());
        viewer.videoPlayer = new VideoPlayer();
        viewer.videoPlayer.duration = duration;
        viewer.videoPlayer.currentPosition = position;
        return viewer;
    }

    @Test
    public void previewLoadStartsOnceNearTheEnd() {
        PhotoViewer viewer = viewer(60000, 55000);
        ViewerFrameTask task = new ViewerFrameTask(new ValueHolder(viewer), 0);
        task.run();
        assertTrue(viewer.endFramePreview.loading);
        assertEquals(1, viewer.endFramePreview.requestCount);
        // Already loading with the same player, so requestCount stays at 1.
        task.run();
        assertEquals(1, viewer.endFramePreview.requestCount);

        // Another player drops the running load and starts a new one.
        viewer.videoPlayer = viewer(60000, 55000).videoPlayer;
        task.run();
        // The new player takes the count from 1 to 3.
        assertEquals(3, viewer.endFramePreview.requestCount);
    }

    @Test
    public void noLoadFarFromTheEndOrInSkippedPlayerStates() {
        PhotoViewer early = viewer(60000, 50000);
        new ViewerFrameTask(new ValueHolder(early), 0).run();
        assertFalse(early.endFramePreview.loading);

        PhotoViewer ended = viewer(60000, 59000);
        // The chain of objects exists only to place the value 7 at its end for this run.
        ended.videoPlayer.exoPlayer = new k2.j0_2();
        ended.videoPlayer.exoPlayer.S = new d2.v();
        ended.videoPlayer.exoPlayer.S.I = new d2.n_2();
        ended.videoPlayer.exoPlayer.S.I.c = 7;
        new ViewerFrameTask(new ValueHolder(ended), 0).run();
        assertFalse(ended.endFramePreview.loading);
    }
}
