// Stand-in for the host app's ForwardPreviewDelegate: only the members this project calls.
package org.telegram.ui.Components;

public interface ForwardPreviewDelegate {
}
