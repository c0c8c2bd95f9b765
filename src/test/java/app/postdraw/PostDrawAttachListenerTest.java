/*
 * Checks that detaching a view takes its recorded callbacks off the callback list of the target's
 * owner and clears the state's target, so a second detach changes nothing. The state is found
 * through a view tag; callbacks the state doesn't list stay on the list, and a view without the
 * tag is ignored.
 */
package app.postdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import hh.PostDrawCallback;
import qd.CallbackList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.morphe.R;

@RunWith(RobolectricTestRunner.class)
public class PostDrawAttachListenerTest {
    @Test
    public void detachTakesTheStateCallbacksOffTheTargetOnce() {
        PostDrawCallback mine = new PostDrawCallback() { };
        PostDrawCallback others = new PostDrawCallback() { };
        CallbackList list = new CallbackList();
        list.add(others);
        list.add(mine);
        PostDrawTarget target = new PostDrawTarget();
        target.owner = new PostDrawOwner();
        // Detach reaches this list only through target.owner.
        target.owner.callbacks = list;
        PostDrawState state = new PostDrawState();
        // The state lists only mine, so others must survive the detach.
        state.callbacks.add(mine);
        state.target = target;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(R.id.tag_view_on_post_draw_state, state);
        PostDrawAttachListener listener = new PostDrawAttachListener();
        listener.onViewDetachedFromWindow(view);
        // Only others is left.
        assertEquals(1, list.size());
        assertNull(state.target);
        // mine goes back on, but the first detach nulled the target, so neither the second detach
        // nor the untagged view removes anything and two callbacks remain.
        list.add(mine);
        listener.onViewDetachedFromWindow(view);
        listener.onViewDetachedFromWindow(new View(RuntimeEnvironment.getApplication()));
        assertEquals(2, list.size());
    }
}
