// Stand-in for the host app's LoadListener: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public interface LoadListener {
    default void onItemsLoaded(ArrayList items) {
    }
}
