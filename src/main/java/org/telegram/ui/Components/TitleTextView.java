/*
 * Keeps an optional second title view's text colour the same as this view's whenever a colour is
 * set.
 */
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public final class TitleTextView extends BaseTitleTextView implements TextColorHolder {
    public TitleTextView2 textView;

    public TitleTextView(Context context, ActionBarTheme2 actionBarTheme2) {
        super(context, actionBarTheme2);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        TitleTextView2 textView2 = this.textView;
        if (textView2 != null) {
            textView2.setTextColor(color);
        }
    }
}
