/*
 * Response handler for a message request. It scans the returned batch for the message whose id
 * equals messageId and shows it through ChatMessageLoader.showMessage, passing on the highlight
 * flag and the onDone callback. If the batch lacks that message, a MessageNotFoundTask is posted
 * to the UI thread. If the request failed, a RequestErrorTask carrying the error is posted
 * instead. Type only picks the codes given to those two tasks: type 0 uses 1 and 3, and any other
 * type uses 0 and 2.
 */
package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class MessageFetchCallback implements RequestDelegate {
    public final int type;
    public final ChatMessageLoader owner;
    public final int messageId;
    public final boolean highlight;
    public final Runnable onDone;

    public MessageFetchCallback(ChatMessageLoader owner, int messageId, boolean highlight, Runnable runnable, int type) {
        this.type = type;
        this.owner = owner;
        this.messageId = messageId;
        this.highlight = highlight;
        this.onDone = runnable;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        ChatMessageLoader chatMessageLoader;
        TLRPC.Message message;
        int i;
        switch (this.type) {
            case 0:
                // Only a messages_Messages response is searched.
                if (response instanceof TLRPC.messages_Messages) {
                    TLRPC.messages_Messages messages = (TLRPC.messages_Messages) response;
                    i = 0;
                    // Linear scan that stops at the first message with a matching id. Message ends
                    // up null when the list is empty or has no match.
                    while (true) {
                        if (i < messages.messages.size()) {
                            if (((TLRPC.Message) messages.messages.get(i)).id == this.messageId) {
                                message = (TLRPC.Message) messages.messages.get(i);
                                break;
                            }
                            i++;
                        } else {
                            message = null;
                            break;
                        }
                    }
                    if (message != null) {
                        chatMessageLoader = this.owner;
                        // The raw message is wrapped in a ChatObject tied to the loader's current
                        // account. onDone is handed to showMessage rather than run here.
                        chatMessageLoader.showMessage(new ChatObject(chatMessageLoader.currentAccount, message, false, true), this.highlight, this.onDone, true);
                        return;
                    }
                    // Not-found path: the task is posted through runOnUIThread instead of being
                    // handled inline, with code 1 for this type.
                    AndroidUtilities.runOnUIThread(new MessageNotFoundTask(this.owner, 1));
                    return;
                } else if (error != null) {
                    // Error path for type 0, with code 3. An error is only looked at when the
                    // response is not a messages_Messages.
                    AndroidUtilities.runOnUIThread(new RequestErrorTask(this.owner, error, 3));
                    return;
                } else {
                    // Neither a messages_Messages response nor an error: nothing is shown, nothing
                    // is posted, and onDone is not passed anywhere.
                    return;
                }
            default:
                // Identical search and show logic to type 0. Only the task codes differ below.
                if (response instanceof TLRPC.messages_Messages) {
                    TLRPC.messages_Messages messages = (TLRPC.messages_Messages) response;
                    i = 0;
                    while (true) {
                        if (i < messages.messages.size()) {
                            if (((TLRPC.Message) messages.messages.get(i)).id == this.messageId) {
                                message = (TLRPC.Message) messages.messages.get(i);
                                break;
                            }
                            i++;
                        } else {
                            message = null;
                            break;
                        }
                    }
                    if (message != null) {
                        chatMessageLoader = this.owner;
                        chatMessageLoader.showMessage(new ChatObject(chatMessageLoader.currentAccount, message, false, true), this.highlight, this.onDone, true);
                        return;
                    }
                    // Not-found code for this branch is 0.
                    AndroidUtilities.runOnUIThread(new MessageNotFoundTask(this.owner, 0));
                    return;
                } else if (error != null) {
                    // Error code for this branch is 2. As in type 0, a response of another kind
                    // with no error is dropped silently.
                    AndroidUtilities.runOnUIThread(new RequestErrorTask(this.owner, error, 2));
                    return;
                } else {
                    return;
                }
        }
    }
}
