// Stand-in for the host app's SearchInput: only the members this project calls.
package org.telegram.ui.Components;

public class SearchInput {
    public SearchPanel panel;
}
