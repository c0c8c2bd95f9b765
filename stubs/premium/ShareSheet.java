// Stand-in for the host app's ShareSheet: only the members this project calls.
package premium;

import org.telegram.ui.Components.PopupSheetHost;

public class ShareSheet extends PopupSheetHost {
}
