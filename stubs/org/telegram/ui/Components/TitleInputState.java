// Stand-in for the host app's TitleInputState: only the members this project calls.
package org.telegram.ui.Components;

public class TitleInputState {
    public boolean editable;
    public boolean allowEmpty;
}
