// Stand-in for the host app's PostDrawState: only the members this project calls.
package app.postdraw;

import java.util.ArrayList;

import hh.PostDrawCallback;

public class PostDrawState {
    public final ArrayList<PostDrawCallback> callbacks = new ArrayList<>();
    public PostDrawTarget target;
}
