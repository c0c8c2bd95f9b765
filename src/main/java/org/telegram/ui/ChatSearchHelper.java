/*
 * Handles two events from a forward-preview view on behalf of a host view, reading and writing the
 * host's fields directly. openSearch closes the preview, copies each forwarded message into the
 * host's first selection map and sums up what they contain. It then opens a pick-only
 * DialogsFragment whose choice goes back to the host. onChatChanged decides whether the host's
 * saved preview should give way to the current one.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;

import blur.BlurredBackgroundFactory;

import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagePreviewState;
import org.telegram.messenger.PeerUtils;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.CellUtils;
import org.telegram.ui.Components.ForwardPreviewDelegate;
import org.telegram.ui.Components.ForwardPreviewView;

public final class ChatSearchHelper extends ForwardPreviewView {
    /**
     * The owning view; both overrides act on its preview, selection map, quoting flag and
     * navigation.
     */
    public final ThemedView host;
    public ChatSearchHelper(ThemedView owner, Context context, ThemedView chatView, BlurredBackgroundFactory sizeNotifierFrameLayout, MessagePreviewState videoForwardDraweble, TLRPC.User channelDrawerHeaderMode, TLRPC.Chat chatDepth, int chatParentListener, ForwardPreviewDelegate delegate, int mode, boolean defaultMessage) {
        super(context, chatView, sizeNotifierFrameLayout, videoForwardDraweble, channelDrawerHeaderMode, chatDepth, chatParentListener, delegate, mode, defaultMessage);
        this.host = owner;
    }


    @Override
    public final void openSearch(boolean hasForward) {
        // The preview is dismissed before any host state changes or the picker is pushed.
        dismiss(false);
        if (host.messagePreview != null) {

            // Without a forward the action is a quote; the same condition sets the "quote"
            // argument below.
            if (!hasForward) {
                host.quoting = true;
            }
            // number becomes hasPoll: a checklist sets 3, a public poll 2, another poll 1, and a
            // poll never replaces an earlier 2; for example private, public, private poll gives 1,
            // then 2, then stays 2. oneUser becomes 1 once any other message is an invoice.
            int oneUser = 0;
            int number = 0;
            if (host.messagePreview.forwardMessages != null) {
                int size = host.messagePreview.forwardMessages.messages.size();
                for (int a = 0; a < size; a++) {
                    ChatObject selectedMessage = (ChatObject) host.messagePreview.forwardMessages.messages.get(a);
                    if (selectedMessage.isChecklist()) {
                        number = 3;
                    } else {
                        if (selectedMessage.isPoll()) {
                            if (number != 2) {
                                if (selectedMessage.isPublicPoll()) {
                                    number = 2;
                                } else {
                                    number = 1;
                                }
                            }
                        } else {
                            if (selectedMessage.isInvoice()) {
                                oneUser = 1;
                            }
                        }
                    }
                    // Keyed by message id, so two entries with the same id leave one.
                    host.selectedMessagesById[0].put(selectedMessage.getId(), selectedMessage);
                }
            }
            Bundle args = CellUtils.createArgsBundle(3, "onlySelect", "dialogsType", true);
            args.putBoolean("quote", !hasForward);
            // A reply target is offered only when quoting, when at least one reply message exists
            // and no current preview is set.
            args.putBoolean("reply_to", !hasForward && host.messagePreview.replyMessages != null && !host.messagePreview.replyMessages.messages.isEmpty() && host.messagePreview.currentPreview == null);
            if (args.getBoolean("reply_to")) {
                long dialogDepth = PeerUtils.getPeerId(((ChatObject) host.messagePreview.replyMessages.messages.get(0)).getFromPeer());
                // The first reply's author is passed only when it is a positive id that is neither
                // the shown chat nor the signed-in user.
                if (dialogDepth != 0 && dialogDepth != host.getDialogId() && dialogDepth != host.getUserConfig().getClientUserId() && dialogDepth > 0) {
                    args.putLong("reply_to_author", dialogDepth);
                }
            }
            args.putInt("hasPoll", number);
            args.putBoolean("hasInvoice", oneUser != 0);
            args.putInt("messagesCount", host.messagePreview.forwardMessages != null ? host.messagePreview.forwardMessages.messages.size() : 0);
            args.putBoolean("canSelectTopics", true);
            DialogsFragment fragment = new DialogsFragment(args);
            fragment.selectionDelegate = host;
            host.presentFragment(fragment);
        }
    }

    @Override
    public final void onChatChanged() {
        // As && binds tighter than ||, the saved preview is replaced when none is saved, when it
        // has no message, or when a current preview's message has a different id; with no current
        // preview, an existing saved one is kept.
        if (host.savedPreview == null || host.savedPreview.message == null || host.messagePreview.currentPreview != null && host.messagePreview.currentPreview.message != null && host.savedPreview.message.getId() != host.messagePreview.currentPreview.message.getId()) {
            host.savedPreview = host.messagePreview.currentPreview;
        }
    }


}
