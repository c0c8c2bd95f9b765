// Stand-in for the host app's EditTextCell: only the members this project calls.
package org.telegram.ui.Cells;

public class EditTextCell {
    public CharSequence text;

    public void setText(CharSequence text) {
        this.text = text;
    }
}
