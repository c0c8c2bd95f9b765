// Stand-in for the host app's ResourcesProvider: only the members this project calls.
package org.telegram.ui.ActionBar;

public interface ResourcesProvider {
}
