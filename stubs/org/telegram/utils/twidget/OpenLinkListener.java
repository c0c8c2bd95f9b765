// Stand-in for the host app's OpenLinkListener: only the members this project calls.
package org.telegram.utils.twidget;

import android.content.Context;
import android.content.DialogInterface;

public class OpenLinkListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String url;

    public OpenLinkListener(int kind, Context context, String url) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
