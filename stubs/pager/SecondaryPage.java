// Stand-in for the host app's SecondaryPage: only the members this project calls.
package pager;

import android.view.View;

public class SecondaryPage {
    public View view;
}
