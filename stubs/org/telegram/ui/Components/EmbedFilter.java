// Stand-in for the host app's EmbedFilter: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedFilter {
}
