// Stand-in for the host app's ColorChangeListener: only the members this project calls.
package org.telegram.ui.Components;

import java.io.Serializable;

public interface ColorChangeListener {
    default void onStickerSetClick(Object holder, Object view, Number count, Serializable rotation, Serializable translation) {
    }
}
