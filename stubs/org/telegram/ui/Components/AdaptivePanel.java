// Stand-in for the host app's AdaptivePanel: only the members this project calls.
package org.telegram.ui.Components;

public class AdaptivePanel {
}
