// Stand-in for the host app's ReactionsListView: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class ReactionsListView {
    public final ArrayList<Object> reactions = new ArrayList<>();
    public ReactionsAdapter adapter;
    public ReactionClickListener listener;
}
