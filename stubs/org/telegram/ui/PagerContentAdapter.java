// Stand-in for the host app's PagerContentAdapter: only the members this project calls.
package org.telegram.ui;

public class PagerContentAdapter {
}
