// Stand-in for the host app's MemberCallbacks: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class MemberCallbacks {
    /** Takes a batch of entries. */
    public interface ListConsumer {
        void accept(ArrayList entries);
    }
}
