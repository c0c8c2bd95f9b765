/*
 * Refuses requests whose exact class name is in JOINS while BLOCK_NEW_CHATS is on, and lets hooks
 * refuse opening chats through refuseOpen. Every refusal passes through refuse, which counts it
 * and shows a short toast. For class names in LOOKUPS, drop also answers the callback with error
 * 400 NEW_CHATS_BLOCKED through RequestAnswers.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class NewChatsBlock {

    static final int ERROR_CODE = 400;
    static final String ERROR_TEXT = "NEW_CHATS_BLOCKED";

    /**
     * Names as Class.getName() returns them, with '$' for nested classes; subclasses do not match.
     */
    private static final Set<String> JOINS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "org.telegram.tgnet.TLRPC$TL_channels_joinChannel",
            "org.telegram.tgnet.TLRPC$TL_messages_importChatInvite",
            "org.telegram.tgnet.TLRPC$TL_messages_checkChatInvite",
            "org.telegram.tgnet.tl.TL_chatlists$TL_chatlists_joinChatlistInvite",
            "org.telegram.tgnet.tl.TL_chatlists$TL_chatlists_checkChatlistInvite",
            "org.telegram.tgnet.tl.TL_chatlists$TL_chatlists_joinChatlistUpdates")));

    /**
     * Subset of JOINS; only these receive an error answer on their callback.
     */
    private static final Set<String> LOOKUPS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "org.telegram.tgnet.TLRPC$TL_messages_checkChatInvite",
            "org.telegram.tgnet.tl.TL_chatlists$TL_chatlists_checkChatlistInvite")));

    private NewChatsBlock() {
    }

    public static boolean drop(Object request, Object callback) {
        if (request == null) {
            return false;
        }
        String name = request.getClass().getName();
        // The switch is read only for listed classes, so other requests return false without
        // recording an invocation.
        if (!joins(name) || !refuse("joins blocked")) {
            return false;
        }
        // A listed request that is not a lookup, or that has no callback, is refused with no
        // answer.
        if (callback != null && LOOKUPS.contains(name)) {
            answer(callback);
        }
        return true;
    }

    public static boolean refuseOpen() {
        return refuse("chats not opened");
    }

    public static boolean joins(String requestClassName) {
        return JOINS.contains(requestClassName);
    }

    private static void answer(Object callback) {
        try {
            // A false result is reported as a missing run method on the callback's class.
            if (!RequestAnswers.error(callback, ERROR_CODE, ERROR_TEXT)) {
                HookStatus.missingMember("Hide popular apps", "method",
                        callback.getClass().getName(), "run");
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "new chats block lookup answer", failure);
        }
    }

    private static boolean refuse(String counter) {
        HookStatus.invoked("Hide popular apps");
        try {
            // With the switch off or unreadable, nothing is counted or shown and false is
            // returned.
            if (!Utils.settingsReady() || !Settings.BLOCK_NEW_CHATS.get()) {
                return false;
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "new chats block switch read", failure);
            return false;
        }
        // Counting before the toast means a toast failure still leaves the count and the refusal
        // in place.
        HookStatus.counted("Hide popular apps", counter);
        try {
            Utils.showToastShort(L10n.t("New chats are blocked in TelbeRo settings."));
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "new chats block toast", failure);
        }
        return true;
    }
}
