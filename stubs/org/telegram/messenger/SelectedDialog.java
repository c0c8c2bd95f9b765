// Stand-in for the host app's SelectedDialog: only the members this project calls.
package org.telegram.messenger;

public class SelectedDialog {
    public long dialogId;
}
