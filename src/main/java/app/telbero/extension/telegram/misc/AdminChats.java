package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.diagnostics.HookStatus;

import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.j2_2;

/**
 * The side menu's admin chats row: a switch between the whole chat list and only the chats the
 * account manages. The row names what a tap turns to, so its label changes with each toggle;
 * {@link ChatSort#sortLists} leaves the other chats out of the lists while it is on.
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

    /** Whether the chat lists keep only the chats the account manages. */
    static boolean filters() {
        return only && available();
    }

    /** Whether the account of the chat list screen created the dialog's chat or is an admin there. */
    static boolean manages(Object fragment, Object dialog) {
        // A chat's dialog id is the chat id negated; people and folder entries name no chat.
        TLRPC.Chat chat = vp.s1(((j2_2) fragment).getCurrentAccount()).M0(-((TLRPC.Dialog) dialog).id);
        return chat != null && (chat.creator || chat.admin_rights != null);
    }

    /** Switches between all chats and the chats the account manages. */
    public static synchronized void toggle() {
        only = !only;
        HookStatus.counted("Hide Contacts tab", only ? "admin chats only" : "all chats again");
    }
}
