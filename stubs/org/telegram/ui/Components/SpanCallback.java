// Stand-in for the host app's SpanCallback: only the members this project calls.
package org.telegram.ui.Components;

public interface SpanCallback {
    void onSpanEvent(SpanItem item, int index);
}
