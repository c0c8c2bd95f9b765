// Stand-in for the host app's TextEntityView: only the members this project calls.
package paint;

import android.content.Context;
import android.view.View;

public class TextEntityView extends View {
    public TextEntityView(Context context) {
        super(context);
    }
}
