// Stand-in for the host app's GiftsRefresher: only the members this project calls.
package org.telegram.ui;

public class GiftsRefresher {
    public void refresh(boolean force) {
    }
}
