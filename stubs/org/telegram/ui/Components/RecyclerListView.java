// Stand-in for the host app's RecyclerListView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

import java.util.ArrayList;

public class RecyclerListView extends ScrollRecyclerView {
    public ArrayList<Object> scrollListeners;
    public Object listCallback;
    public int selectorType;
    public int selectorDrawableColor;
    public boolean defaultSelector;
    public final ItemAnimator itemAnimator = new ItemAnimator();

    public RecyclerListView(Context context) {
        super(context);
    }

    public void addScrollListener(Object listener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>();
        }
        scrollListeners.add(listener);
    }

    /** Adds a scroll listener. */
    public void j(Object listener) {
        addScrollListener(listener);
    }

    /** Sets the list callback. */
    public void D0(Object callback) {
        listCallback = callback;
    }

    public void setSelectorType(int type) {
        selectorType = type;
    }

    public void setSelectorDrawableColor(int color) {
        selectorDrawableColor = color;
    }

    public void useDefaultSelector() {
        defaultSelector = true;
    }

    /** The list's item animator. */
    public static class ItemAnimator {
        public boolean supportsChangeAnimations = true;
    }
}
