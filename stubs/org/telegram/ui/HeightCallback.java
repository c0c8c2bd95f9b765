// Stand-in for the host app's HeightCallback: only the members this project calls.
package org.telegram.ui;

public class HeightCallback {
    public SizedAdapter adapter;

    public HeightCallback(SizedAdapter adapter) {
        this.adapter = adapter;
    }
}
