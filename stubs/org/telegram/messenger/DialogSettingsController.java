// Stand-in for the host app's DialogSettingsController: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class DialogSettingsController {
    private static final Map<Integer, DialogSettingsController> INSTANCES = new HashMap<>();

    public final int currentAccount;
    /** Modes set, keyed by "dialogId_topicId". */
    public final Map<String, Integer> modes = new HashMap<>();

    public DialogSettingsController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized DialogSettingsController getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, DialogSettingsController::new);
    }

    public void setDialogMode(long dialogId, int mode, long topicId) {
        modes.put(dialogId + "_" + topicId, mode);
    }
}
