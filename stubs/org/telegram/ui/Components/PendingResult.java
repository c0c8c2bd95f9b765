// Stand-in for the host app's PendingResult: only the members this project calls.
package org.telegram.ui.Components;

public class PendingResult {
    public Object data;
}
