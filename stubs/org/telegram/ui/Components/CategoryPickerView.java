// Stand-in for the host app's CategoryPickerView: only the members this project calls.
package org.telegram.ui.Components;

import categorypicker.CategoryPagerHost;

public class CategoryPickerView extends CategoryPagerHost {
}
