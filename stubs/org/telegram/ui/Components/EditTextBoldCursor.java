// Stand-in for the host app's EditTextBoldCursor: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EditTextBoldCursor extends EditText {
    public EditTextBoldCursor(Context context) {
        super(context);
    }
}
