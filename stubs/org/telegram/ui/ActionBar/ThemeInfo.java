// Stand-in for the host app's ThemeInfo: only the members this project calls.
package org.telegram.ui.ActionBar;

import org.telegram.tgnet.TLRPC;

public class ThemeInfo {
    public String name;
    public TLRPC.TL_theme info;
}
