/*
 * Keeps a view's post-draw callbacks registered only while it is attached: on attach it adds each
 * callback in the view's tagged state to the list of the target found for it, and on detach it
 * removes them from the state's stored target and clears that target.
 */
package app.postdraw;

import android.view.View;

import hh.PostDrawCallback;
import qd.CallbackList;
import ua.PostDrawRegistry;

import org.telegram.messenger.morphe.R;

public final class PostDrawAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Views without this tag give null and are left alone.
        PostDrawState state = (PostDrawState) view.getTag(R.id.tag_view_on_post_draw_state);
        if (state != null) {
            PostDrawTarget target = PostDrawRegistry.find(view, state);
            if (target != null) {
                for (PostDrawCallback item : state.callbacks) {
                    ((CallbackList) target.owner.callbacks).add(item);
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        PostDrawState state = (PostDrawState) view.getTag(R.id.tag_view_on_post_draw_state);
        if (state != null) {
            PostDrawTarget target = state.target;
            if (target != null) {
                for (PostDrawCallback item : state.callbacks) {
                    ((CallbackList) target.owner.callbacks).remove(item);
                }

                // Clearing the target makes a repeated detach, with no attach in between, skip
                // removal.
                state.target = null;
            }
        }
    }
}
