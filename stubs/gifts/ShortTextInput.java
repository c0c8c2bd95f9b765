// Stand-in for the host app's ShortTextInput: only the members this project calls.
package gifts;

import android.content.Context;
import android.widget.EditText;

public class ShortTextInput extends EditText {
    public ShortTextInput(Context context) {
        super(context);
    }
}
