// Stand-in for the host app's SizedAdapter: only the members this project calls.
package org.telegram.ui;

import callbacks.UpdateCallback;

public class SizedAdapter {
    public int height;
    public Object updateTarget;
    public UpdateCallback updateCallback;
}
