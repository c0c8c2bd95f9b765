/*
 * ViewSwitcher factory that builds one new child view per makeView call; ViewSwitcher asks for one
 * view for each of its two children. Modes 0 and 1 treat the stored object as a Context and build
 * themed TextViews, one single-line row and one centred hint. Any other mode treats it as a
 * PhotoViewer and builds a PhotoViewerItemView from its activity context, container and resources
 * provider.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;

public final class ViewSwitcherFactory implements ViewSwitcher.ViewFactory {

    public final int mode;
    /**
     * Declared as Object because it holds a Context or a PhotoViewer depending on mode; the wrong
     * type for a mode makes the cast in makeView throw.
     */
    public final Object context;

    public ViewSwitcherFactory(Object ctx, int mode) {
        this.mode = mode;
        this.context = ctx;
    }

    @Override
    public final View makeView() {

        switch (mode) {
            case 0: {
                final Context context = (Context) this.context;
                final TextView tv = new TextView(context);
                // 16dp side and 12dp vertical padding; the text is held to one line and cut with
                // an ellipsis at the end.
                tv.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                ThemeUtils.setTextColor(tv, Theme.key_switcherText, null);
                ThemeUtils.setSelectorBackground(tv, Theme.key_switcherSelector, null);
                tv.setMaxLines(1);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // Left aligned, or right aligned in right-to-left locales, and centred vertically.
                tv.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
                return tv;
            }
            case 1: {
                final Context context = (Context) this.context;
                final TextView tv = new TextView(context);
                ThemeUtils.setTextColor(tv, Theme.key_switcherHintText, null);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                // Adds 2dp between lines; multiplier 1 keeps the normal line height.
                tv.setLineSpacing(AndroidUtilities.dp(2), 1.0f);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                return tv;
            }
            default: {
                final PhotoViewer context = (PhotoViewer) this.context;
                Drawable[] drawables = PhotoViewer.progressDrawables;
                // Each view gets its own PhotoViewerTask and PhotoViewerListener, built with modes
                // 0 and 1.
                return new PhotoViewerItemView(context.activityContext, context.containerView, context.resourcesProvider, new PhotoViewerTask(context, 0), new PhotoViewerListener(context, 1));
            }
        }

    }
}
