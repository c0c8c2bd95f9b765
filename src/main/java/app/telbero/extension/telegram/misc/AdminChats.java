package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.diagnostics.HookStatus;

/**
 * The side menu's admin chats row: a switch between the whole chat list and only the chats the
 * account manages. The row names what a tap turns to, so its label changes with each toggle.
 */
public final class AdminChats {

    /** Whether only the chats the account manages are asked for; volatile so every thread sees a toggle. */
    private static volatile boolean only;

    private AdminChats() {
    }

    /** Whether the row is offered: while the side menu itself is on. */
    public static boolean available() {
        try {
            return SideMenu.on();
        } catch (Throwable e) {
            HookStatus.threw("Hide Contacts tab", "admin chats row", e);
            return false;
        }
    }

    /** The row's label: what a tap turns the chat list to. */
    public static String rowLabel() {
        return only ? L10n.t("All chats") : L10n.t("Admin chats");
    }

    /** Switches between all chats and the chats the account manages. */
    public static synchronized void toggle() {
        only = !only;
        HookStatus.counted("Hide Contacts tab", only ? "admin chats only" : "all chats again");
    }
}
