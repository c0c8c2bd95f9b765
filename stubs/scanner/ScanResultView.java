// Stand-in for the host app's ScanResultView: only the members this project calls.
package scanner;

import android.content.Context;
import android.view.View;

public class ScanResultView extends View {
    public ScanResultView(Context context) {
        super(context);
    }
}
