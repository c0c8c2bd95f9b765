// Stand-in for the host app's ReactionPicker: only the members this project calls.
package reactions;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ChatFragment;

public class ReactionPicker {
    public ChatFragment fragment;
    public MessageObject message;
    public Object messageGroup;
}
