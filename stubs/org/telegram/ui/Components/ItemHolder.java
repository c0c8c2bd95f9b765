// Stand-in for the host app's ItemHolder: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class ItemHolder extends u4.b1_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
