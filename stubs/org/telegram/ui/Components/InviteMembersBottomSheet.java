// Stand-in for the host app's InviteMembersBottomSheet: only the members this project calls.
package org.telegram.ui.Components;

public class InviteMembersBottomSheet {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View fadingView;
}
