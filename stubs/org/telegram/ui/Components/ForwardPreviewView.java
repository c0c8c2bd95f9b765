// Stand-in for the host app's ForwardPreviewView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import blur.BlurredBackgroundFactory;

import org.telegram.messenger.MessagePreviewState;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ThemedView;

public class ForwardPreviewView extends FrameLayout {
    public final ThemedView chatView;
    public final MessagePreviewState messagePreviewState;
    public final ForwardPreviewDelegate delegate;
    public boolean dismissed;

    public ForwardPreviewView(Context context, ThemedView chatView, BlurredBackgroundFactory backgroundFactory, MessagePreviewState messagePreviewState, TLRPC.User user, TLRPC.Chat chat, int currentAccount, ForwardPreviewDelegate delegate, int mode, boolean defaultMessage) {
        super(context);
        this.chatView = chatView;
        this.messagePreviewState = messagePreviewState;
        this.delegate = delegate;
    }

    public void dismiss(boolean canceled) {
        dismissed = true;
    }

    public void openSearch(boolean hasForward) {
    }

    public void onChatChanged() {
    }
}
