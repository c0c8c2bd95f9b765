// Stand-in for the host app's ViewHolder: only the members this project calls.
package widgets;

import android.content.Context;
import android.view.View;

public class ViewHolder extends View {
    public ViewHolder(Context context) {
        super(context);
    }
}
