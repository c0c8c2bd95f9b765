// Stand-in for the host app's ViewHolderWrapper: only the members this project calls.
package org.telegram.ui;

public class ViewHolderWrapper {
    public ThemedView owner;
}
