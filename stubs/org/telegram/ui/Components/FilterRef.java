// Stand-in for the host app's FilterRef: only the members this project calls.
package org.telegram.ui.Components;

public class FilterRef {
}
