// Stand-in for the host app's UsersSelectActivity: only the members this project calls.
package org.telegram.ui;

import android.widget.EditText;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.SpansContainer;

public class UsersSelectActivity extends ActionBarHost {
    public final ArrayList selectedSpans = new ArrayList();
    public final SpansContainer spansContainer = new SpansContainer(selectedSpans);
    public EditText editText;
    public int type;
    public int filterFlags;

    public void updateHint() {
    }

    public void updateList() {
    }
}
