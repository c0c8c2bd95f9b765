// Stand-in for the host app's SpanListener: only the members this project calls.
package org.telegram.ui.Components;

public interface SpanListener {
    void onSpanEvent(SpanItem item, int index);
}
