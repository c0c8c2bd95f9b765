// Stand-in for the host app's MessagePreviewState: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class MessagePreviewState {
    public Messages forwardMessages;
    public Messages replyMessages;
    public Preview currentPreview;

    public static class Messages {
        public final ArrayList<Object> messages = new ArrayList<>();
    }

    public static class Preview {
        public ChatObject message;
    }
}
