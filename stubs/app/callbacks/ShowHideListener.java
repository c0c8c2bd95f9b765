// Stand-in for the host app's ShowHideListener: only the members this project calls.
package app.callbacks;

import android.animation.AnimatorListenerAdapter;

public class ShowHideListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final boolean show;

    public ShowHideListener(int kind, Object owner, boolean show) {
        this.kind = kind;
        this.owner = owner;
        this.show = show;
    }
}
