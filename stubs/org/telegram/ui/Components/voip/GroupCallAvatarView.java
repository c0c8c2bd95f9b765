// Stand-in for the host app's GroupCallAvatarView: only the members this project calls.
package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;

import org.telegram.tgnet.TLObject;

public class GroupCallAvatarView extends View {
    public boolean speaking;
    public float level;
    public TLObject object;

    public GroupCallAvatarView(Context context) {
        super(context);
    }

    public void setObject(TLObject object) {
        this.object = object;
    }
}
