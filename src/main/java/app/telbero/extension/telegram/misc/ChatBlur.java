/*
 * Reports whether chat background blur may be allowed on slower phones, recording each call for
 * diagnostics.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Allows chat background blur on slower phones.
 */
public final class ChatBlur {

    private ChatBlur() {}

    public static boolean allowed() {
        HookStatus.invoked("Allow chat blur on slower phones");

        // Readiness is checked first; any throw while reading degrades to false, which keeps blur
        // off.
        try {
            return Utils.settingsReady() && Settings.ALLOW_CHAT_BLUR.get();
        } catch (Throwable e) {
            HookStatus.threw("Allow chat blur on slower phones", "switch", e);

            return false;
        }
    }
}
