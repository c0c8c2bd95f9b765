// Stand-in for the host app's GiftPickerSheet: only the members this project calls.
package gifts;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class GiftPickerSheet {
    public final GiftPickerAdapter adapter = new GiftPickerAdapter();
    public boolean restrictExported;
    public Context context;
    public ActionBarTheme2 resourcesProvider;
    public int currentAccount;
    public GiftSelectionCallback selectionCallback;
    public boolean dismissed;

    public Context getContext() {
        return context;
    }

    public void dismiss() {
        dismissed = true;
    }
}
