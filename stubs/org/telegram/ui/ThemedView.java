// Stand-in for the host app's ThemedView: only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ThemedView extends ActionBarHost {
    public org.telegram.messenger.ChatSearchState searchState;
    public static int instanceCount;

    public ThemedView(Bundle arguments) {
        this.arguments = arguments;
    }

    public android.view.View contentView;

    public static android.view.View getContentView(ThemedView view) {
        return view.contentView;
    }

    public void openVideoLink(android.text.style.CharacterStyle link, boolean longPress, org.telegram.messenger.ChatObject message, org.telegram.ui.Cells.BotKeyboardView cell) {
    }

    public void highlightMessage(org.telegram.messenger.ChatObject message, boolean scroll, boolean select) {
    }

    public void openClickableLink(android.text.style.CharacterStyle link, String url, boolean longPress, org.telegram.ui.Cells.BotKeyboardView cell, org.telegram.messenger.ChatObject message) {
    }

    public org.telegram.messenger.MessagePreviewState messagePreview;
    public org.telegram.messenger.MessagePreviewState.Preview savedPreview;
    public boolean quoting;
    public long dialogId;
    @SuppressWarnings("unchecked")
    public final android.util.SparseArray<org.telegram.messenger.ChatObject>[] selectedMessagesById = new android.util.SparseArray[]{new android.util.SparseArray<>(), new android.util.SparseArray<>()};

    public long getDialogId() {
        return dialogId;
    }

    public org.telegram.messenger.MessageObject selectedMessage;

    public java.util.ArrayList forwardMessages;

    public void setForwardMessages(java.util.ArrayList messages) {
        forwardMessages = messages;
    }

    public String searchHashtag;
    public final HashtagSearchState hashtagSearchState = new HashtagSearchState();
    public Object searchContext;
    public Object parentSearchContext;
    public ThemedView parentChatView;
    public Object pageCallback;

    /** A hashtag search's state, linked to the one it came from. */
    public static class HashtagSearchState {
        public HashtagSearchState parentState;
    }
}
