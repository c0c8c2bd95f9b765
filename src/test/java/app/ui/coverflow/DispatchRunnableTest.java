/*
 * Drives DispatchRunnable, built from a target object and an int, against two targets. One is a
 * CubeView whose animation steps through frames: each run either counts framesLeft down or moves
 * stepIndex on. The other is a PeerUpdate whose stories are pushed into a story page's loader. The
 * cube helper builds a one-step animation already at stepIndex 1 with ten frames in total, so one
 * finished step shows as stepIndex 2.
 */
package app.ui.coverflow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.tl.TL_stories;

import stories.PeerUpdate;
import stories.StoryPeerPage;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * The step type can be any object; the TimeUnit constants serve only as distinct markers for
     * the step kinds the runnable tells apart.
     */
    private static CubeView cube(Object stepType, int framesLeft) {
        CubeView view = new CubeView(RuntimeEnvironment.getApplication());
        CubeAnimation animation = new CubeAnimation();
        animation.view = view;
        CubeAnimationStep step = new CubeAnimationStep();
        step.type = stepType;
        animation.steps.add(step);
        animation.stepIndex = 1;
        animation.framesLeft = framesLeft;
        animation.frameCount = 10;
        view.animation = animation;
        return view;
    }

    @Test
    public void cubeStepCountsDownAndTheLastEaseFrameSnapsToTheEnd() {
        // With two frames left, one run drops framesLeft to 1, and the next run moves stepIndex
        // past the only step.
        CubeView spin = cube(TimeUnit.MICROSECONDS, 2);
        new DispatchRunnable(spin, 0).run();
        assertEquals(1, spin.animation.framesLeft);
        new DispatchRunnable(spin, 0).run();
        assertEquals(2, spin.animation.stepIndex);

        // An ease step on its last frame copies endMatrix into rotation outright, clears velocityX
        // and then advances.
        CubeView ease = cube(TimeUnit.SECONDS, 1);
        ease.animation.endMatrix[5] = 0.5f;
        ease.velocityX = 3f;
        new DispatchRunnable(ease, 0).run();
        assertArrayEquals(ease.animation.endMatrix, ease.rotation, 0f);
        assertEquals(0f, ease.velocityX, 0f);
        assertEquals(2, ease.animation.stepIndex);

        // A paused animation leaves framesLeft untouched.
        CubeView other = cube(TimeUnit.NANOSECONDS, 4);
        other.animation.paused = true;
        new DispatchRunnable(other, 0).run();
        assertEquals(4, other.animation.framesLeft);
    }

    @Test
    public void peerUpdatePrefersThePeersOwnStoriesThenLoads() {
        StoryPeerPage page = new StoryPeerPage();
        PeerUpdate update = new PeerUpdate();
        update.page = page;
        update.dialogId = 3;
        update.items = new ArrayList<>();
        page.peer.stories = new TL_stories.PeerStories();
        // The peer has its own stories, so the page takes dialog id 3 and the loader gets those
        // stories, marked as from the server.
        new DispatchRunnable(update, 99).run();
        assertEquals(3, page.dialogId);
        assertSame(page.peer.stories, page.storiesLoader.stories);
        assertTrue(page.storiesLoader.fromServer);
        page.peer.stories = null;
        update.items = null;
        // With no peer stories and null items, the loader ends with null stories but is still
        // marked as from the server.
        new DispatchRunnable(update, 99).run();
        assertSame(null, page.storiesLoader.stories);
        assertTrue(page.storiesLoader.fromServer);
    }
}
