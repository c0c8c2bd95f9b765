// Stand-in for the host app's AuthRef: only the members this project calls.
package org.telegram.ui.Components;

public class AuthRef {
    public PlaceholderContainer container;
}
