// Stand-in for the host app's StickerSearchAdapter: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class StickerSearchAdapter extends u4.f0_2 {
    public ChatActivityState panel;
    public final ArrayList<Object> results = new ArrayList<>();
    public boolean endReached;
}
