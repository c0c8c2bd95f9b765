// Stand-in for the host app's EnterViewCallback: only the members this project calls.
package org.telegram.ui.Components;

public class EnterViewCallback {
    public ChatActivityEnterView enterView;
}
