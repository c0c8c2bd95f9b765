// Stand-in for the host app's UserNames: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserNames {
    public static String getPublicUsername(TLRPC.User user) {
        return user == null ? null : user.username;
    }

    public static void checkUser(TLRPC.User user) {
    }

    /** The user's first and last name joined by a space. */
    public static String getName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String first = user.first_name == null ? "" : user.first_name;
        String last = user.last_name == null ? "" : user.last_name;
        return (first + " " + last).trim();
    }
}
