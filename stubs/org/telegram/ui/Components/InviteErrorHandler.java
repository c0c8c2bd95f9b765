// Stand-in for the host app's InviteErrorHandler: only the members this project calls.
package org.telegram.ui.Components;

public class InviteErrorHandler {
    public Callback callback;

    /** The callback the handler reports to. */
    public static class Callback {
        public ChatInviteController controller;
    }
}
