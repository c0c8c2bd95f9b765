// Stand-in for the host app's ListEntry: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.messenger.ImageResultListener;

public class ListEntry {
    public Object item;
    public Object extra;
    public ImageResultListener resultListener;
}
