/*
 * Checks that MessageFetchCallback searches a messages response for the id it was built with and
 * shows that message on the ChatMessageLoader. The shown object wraps the same TLRPC.Message
 * instance from the response. No match, an empty list or an error response leaves nothing shown.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class MessageFetchCallbackTest {

    private static TLRPC.messages_Messages messages(int... ids) {
        TLRPC.messages_Messages res = new TLRPC.messages_Messages();
        for (int id : ids) {
            TLRPC.Message message = new TLRPC.Message();
            message.id = id;
            res.messages.add(message);
        }
        return res;
    }

    @Test
    public void theMessageWithTheWantedIdIsShown() {
        ChatMessageLoader loader = new ChatMessageLoader();
        loader.currentAccount = 2;
        TLRPC.messages_Messages res = messages(5, 7, 9);
        // The response holds ids 5, 7 and 9 and the wanted id is 7, so the message at index 1 is
        // the one shown.
        new MessageFetchCallback(loader, 7, true, null, 0).run(res, null);
        assertSame(res.messages.get(1), loader.shownMessage.messageOwner);
    }

    @Test
    public void noMatchOrNoListShowsNothing() {
        ChatMessageLoader loader = new ChatMessageLoader();
        new MessageFetchCallback(loader, 8, true, null, 1).run(messages(5, 7), null);
        new MessageFetchCallback(loader, 8, true, null, 0).run(messages(), null);
        new MessageFetchCallback(loader, 8, true, null, 0).run(null, new TLRPC.TL_error());
        assertNull(loader.shownMessage);
    }
}
