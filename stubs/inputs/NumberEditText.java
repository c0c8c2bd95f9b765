// Stand-in for the host app's NumberEditText: only the members this project calls.
package inputs;

import android.content.Context;
import android.widget.EditText;

public class NumberEditText extends EditText {
    public NumberEditText(Context context) {
        super(context);
    }
}
