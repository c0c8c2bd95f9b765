// Stand-in for the host app's SendMessagesHelper: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class SendMessagesHelper {
    public final ArrayList<SendMessageParams> sent = new ArrayList<>();

    /** The stand-in has no server: the message is only kept in the sent list. */
    public void sendMessage(SendMessageParams params) {
        sent.add(params);
    }
}
