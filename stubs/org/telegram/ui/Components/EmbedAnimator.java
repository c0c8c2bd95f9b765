// Stand-in for the host app's EmbedAnimator: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedAnimator {
    /** The stand-in runs no animation: the type's default comes back. */
    public float progressAt(long time) {
        return 0f;
    }
}
