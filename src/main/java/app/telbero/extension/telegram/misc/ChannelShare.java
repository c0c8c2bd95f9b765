/*
 * Decides whether the channel bar's Share button stays shown and reads the switch that hides it;
 * on reports false until settings are ready or when reading the setting throws.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Hides the Share button in the channel bar.
 */
public final class ChannelShare {

    private ChannelShare() {}

    public static boolean shown(int share, int visibility, int state) {
        // Example: state 0 with share 0, or state 0 with visibility 8, hides; any non-zero state
        // keeps the button shown.
        if (state == 0 && (share == 0 || visibility != 0)) {
            HookStatus.counted("Hide channel bar buttons", "channel share button hidden");

            return false;
        }

        return true;
    }

    public static boolean on() {
        HookStatus.invoked("Hide channel bar buttons");

        try {
            return Utils.settingsReady() && Settings.HIDE_CHANNEL_SHARE.get();
        } catch (Throwable e) {
            HookStatus.threw("Hide channel bar buttons", "share switch", e);

            return false;
        }
    }
}
