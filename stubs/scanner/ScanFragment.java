// Stand-in for the host app's ScanFragment: only the members this project calls.
package scanner;

import android.app.Activity;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.BaseFragment;

public class ScanFragment extends BaseFragment {
    public ViewGroup container;
    public ScanResultView resultView;
    public ScanOverlay overlay;
    public Activity parentActivity;

    @Override
    public Activity getParentActivity() {
        return parentActivity;
    }
}
