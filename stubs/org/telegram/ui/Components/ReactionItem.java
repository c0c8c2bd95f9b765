// Stand-in for the host app's ReactionItem: only the members this project calls.
package org.telegram.ui.Components;

public class ReactionItem {
}
