// Stand-in for the host app's ItemActionListener: only the members this project calls.
package org.telegram.messenger;

import java.io.Serializable;

public interface ItemActionListener {
    void onItemAction(Object context, Object item, Number sender, Serializable velocityX, Serializable velocityY);
}
