// Stand-in for the host app's HeaderView: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.Components.AnimatedIconView;

public class HeaderView {
    public AnimatedIconView iconView;
}
