// Stand-in for the host app's SearchRef: only the members this project calls.
package org.telegram.ui;

public class SearchRef {
}
