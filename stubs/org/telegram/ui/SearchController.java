// Stand-in for the host app's SearchController: only the members this project calls.
package org.telegram.ui;

public class SearchController {
    public void h() {
    }
}
