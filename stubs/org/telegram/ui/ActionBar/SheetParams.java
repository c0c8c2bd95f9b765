// Stand-in for the host app's SheetParams: only the members this project calls.
package org.telegram.ui.ActionBar;

public class SheetParams {
    public boolean expanded;
    public boolean modal;

    public boolean fullscreen;
}
