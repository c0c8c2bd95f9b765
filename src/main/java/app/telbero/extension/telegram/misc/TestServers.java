package app.telbero.extension.telegram.misc;

import android.widget.TextView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Sign in to Telegram test servers.
 *
 * With this switch on, typing the fake country code 999 is reported as a
 * known country code. Off, the screen behaves as stock.
 */
public final class TestServers {
    /** Country-code states these patches rewrite. */
    static final int KNOWN_CODE = 0;
    /**
     * Only UNKNOWN_CODE is ever rewritten, and only to KNOWN_CODE.
     */
    static final int UNKNOWN_CODE = 2;

    /**
     * The fake country code the patches key on.
     */
    static final String TEST_CODE = "999";

    private TestServers() {
    }

    /**
     * Any non-zero id is always shown; id 0 is shown only while the switch
     * is on.
     */
    public static boolean shown(int typeId) {
        HookStatus.invoked("Test server sign-in");
        // Non-zero ids pass regardless of settings or readiness.
        if (typeId != 0) {
            return true;
        }
        return switchOn();
    }

    /**
     * The country-code state after the fill: an unknown code that is exactly
     * the test code counts as known while the switch is on.
     */
    public static int countryState(int state, Object codeField) {
        HookStatus.invoked("Test server sign-in");
        // The instanceof check also rejects a null field.
        if (state == UNKNOWN_CODE && codeField instanceof TextView) {
            CharSequence text = ((TextView) codeField).getText();
            // This is an exact match: "+999" or "999 " does not count.
            boolean typedTestCode = text != null
                    && TEST_CODE.contentEquals(text);
            if (typedTestCode && switchOn()) {
                return KNOWN_CODE;
            }
        }
        return state;
    }

    /**
     * Settings that are not ready, or a failed read, count as off, so the screen stays stock.
     */
    private static boolean switchOn() {
        try {
            return Utils.settingsReady()
                    && Settings.TEST_SERVER_SIGN_IN.get();
        } catch (Throwable e) {
            HookStatus.threw("Test server sign-in", "switch", e);
            return false;
        }
    }
}
