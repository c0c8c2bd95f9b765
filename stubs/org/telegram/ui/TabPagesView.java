// Stand-in for the host app's TabPagesView: only the members this project calls.
package org.telegram.ui;

public class TabPagesView {
}
