// Stand-in for the host app's PostDrawRegistry: only the members this project calls.
package ua;

import android.view.View;

import app.postdraw.PostDrawState;
import app.postdraw.PostDrawTarget;

public class PostDrawRegistry {
    public static PostDrawTarget find(View view, PostDrawState state) {
        return null;
    }
}
