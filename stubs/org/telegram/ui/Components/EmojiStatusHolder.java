// Stand-in for the host app's EmojiStatusHolder: only the members this project calls.
package org.telegram.ui.Components;

public class EmojiStatusHolder {
    public Owner owner;

    /** The screen the holder belongs to. */
    public static class Owner {
        public int currentAccount;
    }
}
