// Stand-in for the host app's ContextTask: only the members this project calls.
package org.telegram.ui.Components;

public class ContextTask implements Runnable {
    public final Object owner;
    public final Object response;
    public final android.content.Context context;
    public final int kind;

    public ContextTask(Object owner, Object response, android.content.Context context, int kind) {
        this.owner = owner;
        this.response = response;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
