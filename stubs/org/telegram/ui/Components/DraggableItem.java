// Stand-in for the host app's DraggableItem: only the members this project calls.
package org.telegram.ui.Components;

public class DraggableItem {
}
