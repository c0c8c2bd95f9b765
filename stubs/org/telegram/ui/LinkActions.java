// Stand-in for the host app's LinkActions: only the members this project calls.
package org.telegram.ui;

public class LinkActions {
    public static class UrlOpener {
        public static String lastUrl;

        public static void open(String url) {
            lastUrl = url;
        }
    }
}
