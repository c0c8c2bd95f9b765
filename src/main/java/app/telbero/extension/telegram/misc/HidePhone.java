package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import accounts.AccountState;

import org.telegram.messenger.c20;
import org.telegram.tgnet.TLRPC;

/**
 * Hides the account's own phone number where Telegram shows it, so it stays off screenshots.
 * Part of "Hide phone number", beside ContactShare's unticked sharing box.
 */
public final class HidePhone {

    static final char DOT = '\u2022';

    private HidePhone() {}

    /**
     * The text to show for phone. With the switch on, the account's own number comes back with
     * every digit dotted out, e.g. "+49 151 23" as "+•• ••• ••"; another person's number is shown
     * as it is. When the own number can't be read the number is hidden all the same.
     */
    public static String shown(@Nullable AccountState account, @Nullable String phone) {
        if (phone == null || phone.isEmpty() || !on()) return phone;
        try {
            String own = ownNumber(account);
            // Compared by digits only: Telegram keeps the own number without '+' or spaces.
            if (own != null && !digits(own).isEmpty() && !digits(own).equals(digits(phone))) {
                return phone;
            }
        } catch (Throwable t) {
            HookStatus.threw("Hide phone number", "own number read", t);
        }
        HookStatus.counted("Hide phone number", "phone number hidden");
        return dotted(phone);
    }

    private static boolean on() {
        HookStatus.invoked("Hide phone number");
        try {
            return Utils.settingsReady() && Settings.HIDE_PHONE_NUMBER.get();
        } catch (Throwable t) {
            HookStatus.threw("Hide phone number", "switch read", t);
            return false;
        }
    }

    @Nullable
    private static String ownNumber(@Nullable AccountState account) {
        if (account == null) return null;
        c20 config = c20.i(account.currentAccount);
        TLRPC.User user = config == null ? null : config.f();
        return user == null ? null : user.phone;
    }

    static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') out.append(c);
        }
        return out.toString();
    }

    // Every digit becomes a dot; '+', spaces and dashes stay, so the number keeps its shape.
    static String dotted(String phone) {
        StringBuilder out = new StringBuilder(phone.length());
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            out.append(Character.isDigit(c) ? DOT : c);
        }
        return out.toString();
    }
}
