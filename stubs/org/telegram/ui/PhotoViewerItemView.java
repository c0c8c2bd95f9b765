// Stand-in for the host app's PhotoViewerItemView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class PhotoViewerItemView extends FrameLayout {
    public final View containerView;
    public final ActionBarTheme2 resourcesProvider;
    public final Runnable task;
    public final PhotoViewerListener listener;

    public PhotoViewerItemView(Context context, View containerView, ActionBarTheme2 resourcesProvider, Runnable task, PhotoViewerListener listener) {
        super(context);
        this.containerView = containerView;
        this.resourcesProvider = resourcesProvider;
        this.task = task;
        this.listener = listener;
    }
}
