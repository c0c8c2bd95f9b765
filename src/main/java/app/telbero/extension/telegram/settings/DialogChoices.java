package app.telbero.extension.telegram.settings;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * A dialog's list of choices in the settings colours. It shows the rows of the adapter it wraps,
 * and hands data-set observers on to it, so a change announced there reaches the list.
 */
final class DialogChoices extends BaseAdapter {

    private final ArrayAdapter<String> choices;
    private final ScreenColors colors;

    DialogChoices(ArrayAdapter<String> choices, ScreenColors colors) {
        this.choices = choices;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return choices.getCount();
    }

    @Override
    public String getItem(int position) {
        return choices.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return choices.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = choices.getView(position, convertView, parent);
        if (row instanceof TextView) ((TextView) row).setTextColor(colors.title);
        if (row instanceof CheckedTextView) {
            android.graphics.drawable.Drawable mark = ((CheckedTextView) row).getCheckMarkDrawable();
            if (mark != null) mark.setTint(colors.accent);
        }
        return row;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        choices.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        choices.unregisterDataSetObserver(observer);
    }
}
