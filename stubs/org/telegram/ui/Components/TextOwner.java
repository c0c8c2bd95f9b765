// Stand-in for the host app's TextOwner: only the members this project calls.
package org.telegram.ui.Components;

public class TextOwner {
    public void onTextUpdated() {
    }
}
