// Stand-in for the host app's ToggleLayout: only the members this project calls.
package org.telegram.ui.Components;

public class ToggleLayout {
    public android.animation.Animator animator;
    public boolean shown;

    public void updateShown(boolean shown, boolean animated) {
        this.shown = shown;
    }
}
