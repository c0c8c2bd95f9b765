// Stand-in for the host app's GiftSelectCell: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class GiftSelectCell extends View {
    public long giftId;
    public boolean checked;

    public GiftSelectCell(Context context) {
        super(context);
    }

    public long getGiftId() {
        return giftId;
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
