// Stand-in for the host app's ProgressBarController: only the members this project calls.
package org.telegram.ui.Components;

public class ProgressBarController {
    public ProgressIndicatorView progressView;

    public android.content.Context context;
    public final java.util.ArrayList<android.view.View> items = new java.util.ArrayList<>();
    public boolean dismissed;

    public int getItemCount() {
        return items.size();
    }

    public android.view.View getItemAt(int index) {
        return items.get(index);
    }

    public org.telegram.ui.ActionBar.MenuTextItem createItem() {
        return new org.telegram.ui.ActionBar.MenuTextItem(context);
    }

    /** Adds a text item that runs the action when clicked. */
    public void addItem(int id, String text, Runnable action, boolean checkable) {
        org.telegram.ui.ActionBar.MenuTextItem item = createItem();
        item.setId(id);
        item.setText(text);
        item.setOnClickListener(v -> action.run());
        items.add(item);
    }

    public void dismiss() {
        dismissed = true;
    }
}
