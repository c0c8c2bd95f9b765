// Stand-in for the host app's HashtagChatView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.NavigationLayout;

public class HashtagChatView extends FrameLayout {
    public final ThemedView chatView;
    public final NavigationLayout parentLayout;
    public final int type;
    public boolean active = true;

    public HashtagChatView(Context context, NavigationLayout parentLayout, Bundle args, int type) {
        super(context);
        this.chatView = new ThemedView(args);
        this.parentLayout = parentLayout;
        this.type = type;
    }
}
