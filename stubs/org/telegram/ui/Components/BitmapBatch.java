// Stand-in for the host app's BitmapBatch: only the members this project calls.
package org.telegram.ui.Components;

public class BitmapBatch {
    public Object owner;
}
