// Stand-in for the host app's PeerSelectCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLObject;

public class PeerSelectCell extends FrameLayout {
    public final int type;
    public final int padding;
    public final Object resourcesProvider;
    public final boolean selfAsSavedMessages;
    public final boolean checkbox;
    public TLObject object;
    public CharSequence name;
    public CharSequence status;
    public boolean needDivider;
    public boolean checked;

    public PeerSelectCell(int type, int padding, Context context, Object resourcesProvider, boolean selfAsSavedMessages, boolean checkbox) {
        super(context);
        this.type = type;
        this.padding = padding;
        this.resourcesProvider = resourcesProvider;
        this.selfAsSavedMessages = selfAsSavedMessages;
        this.checkbox = checkbox;
    }

    public void setObject(TLObject object, CharSequence name, CharSequence status, boolean needDivider) {
        this.object = object;
        this.name = name;
        this.status = status;
        this.needDivider = needDivider;
    }

    public TLObject getObject() {
        return object;
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
