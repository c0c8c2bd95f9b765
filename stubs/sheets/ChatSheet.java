// Stand-in for the host app's ChatSheet: only the members this project calls.
package sheets;

import android.view.View;

public class ChatSheet {
    public View panel;
}
