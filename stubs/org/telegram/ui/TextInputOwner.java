// Stand-in for the host app's TextInputOwner: only the members this project calls.
package org.telegram.ui;

public class TextInputOwner {
    public final State state = new State();

    public static class State {
        public String text;
    }
}
