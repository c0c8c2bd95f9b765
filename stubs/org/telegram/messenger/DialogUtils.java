// Stand-in for the host app's DialogUtils: only the members this project calls.
package org.telegram.messenger;

public class DialogUtils {
    public static boolean isEncryptedDialog(long dialogId) {
        return false;
    }

    public static boolean isUserDialog(long dialogId) {
        return false;
    }
}
