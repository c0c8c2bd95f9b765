// Stand-in for the host app's ModeSelectFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ModeSelectFragment extends ActionBarHost {
    public boolean modeAll;
    public boolean modeNone;
    public Object subject;
    public ModeListener modeListener;

    public interface ModeListener {
        void onModeChanged(Object subject, boolean none, boolean all);
    }
}
