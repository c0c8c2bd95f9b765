// Stand-in for the host app's RecordCircleTransitionListener: only the members this project calls.
package org.telegram.ui;

import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Cells.BotKeyboardView;

public class RecordCircleTransitionListener extends AnimatorListenerAdapter {
    public final RecordCircleTransition transition;
    public final BotKeyboardView cell;
    public final ChatLayoutHost.TransitionContainer container;

    public RecordCircleTransitionListener(RecordCircleTransition transition, BotKeyboardView cell, ChatLayoutHost.TransitionContainer container) {
        this.transition = transition;
        this.cell = cell;
        this.container = container;
    }
}
