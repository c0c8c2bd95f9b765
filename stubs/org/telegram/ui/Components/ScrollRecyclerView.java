// Stand-in for the host app's ScrollRecyclerView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    public int sectionsBackgroundColor;
    public int sectionColor;
    public boolean itemAnimating;
    public android.view.View emptyView;
    public final java.util.HashSet<Integer> excludedFromSections = new java.util.HashSet<>();
    public java.util.ArrayList<Long> positionRanges;
    public int sectionsOverscanTop;

    public int getSectionsBackgroundColorForDecoration() {
        return sectionsBackgroundColor;
    }

    public int getSectionColorForDecoration() {
        return sectionColor;
    }

    /** Whether item animations are running. */
    public boolean b0() {
        return itemAnimating;
    }

    public android.view.View getEmptyView() {
        return emptyView;
    }

    public boolean isExcludedFromSections(int position) {
        return excludedFromSections.contains(position);
    }

    /** The stand-in marks no view as skipping its top corners. */
    public static boolean skipsTopCorners(android.view.View view) {
        return false;
    }

    public static float getViewTop(android.view.View view) {
        return view.getY();
    }

    public static float getViewBottom(android.view.View view) {
        return view.getY() + view.getHeight();
    }

    /** The child shown for an adapter position, or null. */
    public android.view.View findViewByPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (RecyclerView.R(child) == position) {
                return child;
            }
        }
        return null;
    }

    public int getSectionsOverscanTop() {
        return sectionsOverscanTop;
    }

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollIndicator indicator;

    public void scrollTo(int position) {
    }

    public final java.util.HashMap<Integer, u4.b1_2> viewHolders = new java.util.HashMap<>();

    /** The holder shown for an adapter position, or null. */
    public u4.b1_2 findViewHolder(int position) {
        return viewHolders.get(position);
    }
}
