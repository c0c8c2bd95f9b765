// Stand-in for the host app's AnimatedFloatProperty: only the members this project calls.
package org.telegram.ui.Cells;

import android.util.Property;

public class AnimatedFloatProperty extends Property<Object, Float> {
    public final int kind;

    public AnimatedFloatProperty(String name, int kind) {
        super(Float.class, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return 0f;
    }

    @Override
    public void set(Object object, Float value) {
    }
}
