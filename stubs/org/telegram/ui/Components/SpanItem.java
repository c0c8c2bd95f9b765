// Stand-in for the host app's SpanItem: only the members this project calls.
package org.telegram.ui.Components;

public class SpanItem {
}
