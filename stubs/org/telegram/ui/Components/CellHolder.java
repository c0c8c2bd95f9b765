// Stand-in for the host app's CellHolder: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

import recycler.ItemHolder;

public class CellHolder extends ItemHolder {
    public CellHolder(View itemView) {
        super(itemView);
    }
}
