// Stand-in for the host app's MessagesSearchList: only the members this project calls.
package org.telegram.ui.Components;

import java.util.HashMap;

public class MessagesSearchList {
    public int currentAccount;
    public final HashMap<Object, Object> selectedMessages = new HashMap<>();

    public void updateSelection(boolean animated) {
    }
}
