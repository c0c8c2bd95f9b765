// Stand-in for the host app's LinkUtils: only the members this project calls.
package org.telegram.ui;

public class LinkUtils {

    public static boolean isWebApp(String url) {
        return false;
    }
}
