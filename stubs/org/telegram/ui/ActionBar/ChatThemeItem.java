// Stand-in for the host app's ChatThemeItem: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ChatThemeItem {
    public boolean isDefault;
}
