// Stand-in for the host app's AttachFragment: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class AttachFragment {
    public void selectRequiredType(TLRPC.TL_secureRequiredType requiredType, TLRPC.TL_secureRequiredType chosenType, ArrayList options, boolean allowSkip) {
    }
}
