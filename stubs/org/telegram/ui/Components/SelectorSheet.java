// Stand-in for the host app's SelectorSheet: only the members this project calls.
package org.telegram.ui.Components;

public class SelectorSheet {
    public static final String[] ENTRIES = new String[0];
}
