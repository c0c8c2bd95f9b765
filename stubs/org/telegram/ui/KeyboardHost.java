// Stand-in for the host app's KeyboardHost: only the members this project calls.
package org.telegram.ui;

public class KeyboardHost {
    public final ContentView contentView = new ContentView();

    public static class ContentView {
        public boolean keyboardVisible;
    }
}
