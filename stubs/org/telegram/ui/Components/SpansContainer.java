// Stand-in for the host app's SpansContainer: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class SpansContainer {
    public final ArrayList spans;

    public SpansContainer(ArrayList spans) {
        this.spans = spans;
    }

    public void removeSpan(SelectedItemSpan span) {
        spans.remove(span);
    }
}
