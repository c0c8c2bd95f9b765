// Stand-in for the host app's RequestErrorTask: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class RequestErrorTask implements Runnable {
    public final ChatMessageLoader owner;
    public final TLRPC.TL_error error;
    public final int code;

    public RequestErrorTask(ChatMessageLoader owner, TLRPC.TL_error error, int code) {
        this.owner = owner;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
    }
}
