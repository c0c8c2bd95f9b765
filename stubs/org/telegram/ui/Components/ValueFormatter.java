// Stand-in for the host app's ValueFormatter: only the members this project calls.
package org.telegram.ui.Components;

public interface ValueFormatter {
    String format(int value);
}
