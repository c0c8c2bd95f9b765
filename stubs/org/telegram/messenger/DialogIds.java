// Stand-in for the host app's DialogIds: only the members this project calls.
package org.telegram.messenger;

public class DialogIds {
    /** Users have positive dialog ids. */
    public static boolean isUser(long dialogId) {
        return dialogId > 0;
    }
}
