// Stand-in for the host app's FilterItem: only the members this project calls.
package org.telegram.ui.Components;

public class FilterItem {
}
