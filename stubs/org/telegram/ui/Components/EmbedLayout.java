// Stand-in for the host app's EmbedLayout: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedLayout {
    /** One item of the layout. */
    public static class EmbedItem {
    }
}
