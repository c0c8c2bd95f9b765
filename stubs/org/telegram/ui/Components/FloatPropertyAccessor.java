// Stand-in for the host app's FloatPropertyAccessor: only the members this project calls.
package org.telegram.ui.Components;

public interface FloatPropertyAccessor {
    float get(Object object);

    void setAnimatedValue(Object object, float value);
}
