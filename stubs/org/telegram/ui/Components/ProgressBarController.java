// Stand-in for the host app's ProgressBarController: only the members this project calls.
package org.telegram.ui.Components;

public class ProgressBarController {
    public ProgressIndicatorView progressView;
}
