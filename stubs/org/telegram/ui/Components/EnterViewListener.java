// Stand-in for the host app's EnterViewListener: only the members this project calls.
package org.telegram.ui.Components;

public class EnterViewListener {
    public ChatActivityEnterView enterView;
}
