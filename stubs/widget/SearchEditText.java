// Stand-in for the host app's SearchEditText: only the members this project calls.
package widget;

import android.content.Context;
import android.widget.EditText;

public class SearchEditText extends EditText {
    public SearchEditText(Context context) {
        super(context);
    }
}
