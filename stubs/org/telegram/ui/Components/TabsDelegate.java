// Stand-in for the host app's TabsDelegate: only the members this project calls.
package org.telegram.ui.Components;

public interface TabsDelegate {
}
