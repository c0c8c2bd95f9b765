// Stand-in for the host app's PrimaryPage: only the members this project calls.
package pager;

import android.view.View;

public class PrimaryPage {
    public View view;
}
