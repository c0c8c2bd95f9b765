// Stand-in for the host app's InfoTableView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class InfoTableView extends LinearLayout {
    public final ArrayList<String[]> rows = new ArrayList<>();

    public InfoTableView(Context context, ActionBarTheme2 resourcesProvider) {
        super(context);
    }

    public void addRow(String label, String value, Object a, Object b) {
        rows.add(new String[]{label, value});
    }
}
