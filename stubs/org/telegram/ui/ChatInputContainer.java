// Stand-in for the host app's ChatInputContainer: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.Components.ChatActivityEnterView;

public class ChatInputContainer {
    public ChatActivityEnterView.RecordCircle recordCircle;

    public ChatActivityEnterView.RecordCircle getRecordCircle() {
        return recordCircle;
    }
}
