// Stand-in for the host app's ParticipantCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarTheme2;

public class ParticipantCell extends FrameLayout {
    public interface Delegate {
    }

    public final ActionBarTheme2 resourcesProvider;
    public Delegate delegate;
    public TLRPC.User user;
    public CharSequence name;
    public CharSequence status;
    public boolean needDivider;

    public ParticipantCell(Context context, int padding, int avatarPadding, boolean selfAsSavedMessages, ActionBarTheme2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(TLRPC.User user, CharSequence name, CharSequence status, boolean needDivider) {
        this.user = user;
        this.name = name;
        this.status = status;
        this.needDivider = needDivider;
    }

    public void update() {
    }
}
