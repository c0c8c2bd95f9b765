// Stand-in for the host app's StickerSettingsCell: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ActionBarHost;

public class StickerSettingsCell {
    public ActionBarHost fragment;
    public int stickersType;
}
