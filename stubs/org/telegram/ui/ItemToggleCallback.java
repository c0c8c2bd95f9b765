// Stand-in for the host app's ItemToggleCallback: only the members this project calls.
package org.telegram.ui;

import java.io.Serializable;

public interface ItemToggleCallback {
    void run(Object first, Object second, Number third, Serializable fourth, Serializable fifth);
}
