// Stand-in for the host app's MessageNotFoundTask: only the members this project calls.
package org.telegram.ui.Components;

public class MessageNotFoundTask implements Runnable {
    public final ChatMessageLoader owner;
    public final int code;

    public MessageNotFoundTask(ChatMessageLoader owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
    }
}
