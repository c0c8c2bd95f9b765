// Stand-in for the host app's BotProgramFragment: only the members this project calls.
package app.callbacks;

import android.os.Bundle;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.BottomSheet;

public class BotProgramFragment extends ActionBarHost {
    public final BottomSheet sheet;

    public BotProgramFragment(Bundle args, BottomSheet sheet) {
        this.arguments = args;
        this.sheet = sheet;
    }
}
