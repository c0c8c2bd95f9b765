// Stand-in for the host app's ValuePickerView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ResourcesProvider;

public class ValuePickerView extends View {
    public ResourcesProvider resourcesProvider;

    public ValuePickerView(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public CharSequence formatValue(int value) {
        return String.valueOf(value);
    }
}
