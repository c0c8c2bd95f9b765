// Stand-in for the host app's ContactsPickerActivity: only the members this project calls.
package org.telegram.ui;

import android.widget.EditText;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.SpansContainer;

public class ContactsPickerActivity extends ActionBarHost {
    public final ArrayList selectedSpans = new ArrayList();
    public final SpansContainer spansContainer = new SpansContainer(selectedSpans);
    public final SearchLayout searchLayout = new SearchLayout();

    public void updateHint() {
    }

    public void updateList() {
    }

    public static class SearchLayout {
        public EditText editText;
    }
}
