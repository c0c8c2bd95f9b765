// Stand-in for the host app's FeatureDialog: only the members this project calls.
package dialogs;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class FeatureDialog {
    public final int type;
    public final Context context;
    public final ActionBarTheme2 resourcesProvider;
    public boolean shown;

    public FeatureDialog(int type, Context context, ActionBarTheme2 resourcesProvider) {
        this.type = type;
        this.context = context;
        this.resourcesProvider = resourcesProvider;
    }

    public void show() {
        shown = true;
    }
}
