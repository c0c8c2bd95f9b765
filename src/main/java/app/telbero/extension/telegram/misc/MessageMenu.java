package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.widget.Toast;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.File;

import org.telegram.messenger.morphe.R;
import org.telegram.tgnet.TLRPC;

/**
 * The message menu's actions on one message (Clear from cache, Save cover, Save album art), what
 * they read from a message, and how they answer the user.
 *
 * <p>Messages are the host's message objects; their members are found through {@link HostNames}.
 * A read that fails gives the empty answer (null or 0) and is reported, so an action can still
 * tell the user something.</p>
 */
public final class MessageMenu {
    static final String FAMILY = "Add Repeat to the message menu";

    /** Menu item ids of the actions. */
    static final int CLEAR = 1_213_484_321;
    static final int SAVE_COVER = 1_213_484_322;
    static final int SAVE_ART = 1_213_484_323;

    private MessageMenu() {
    }

    /** Called by the host as it builds a message's menu: adds the actions that fit the message. */
    public static void addItems(Object chatActivity, Object message) {
        try {
            Object menu = SelectBetween.menu(chatActivity);
            if (menu == null || message == null) {
                return;
            }
            // As Select between's item: the last argument is 48 dp in pixels.
            int order = Math.round(48 * Utils.getContext().getResources().getDisplayMetrics().density);
            if (cached(message)) {
                SelectBetween.addMenuItem(menu, CLEAR, R.drawable.msg_clear, L10n.t("Clear from cache"), order);
            }
            if (MediaArt.hasVideoArt(message)) {
                SelectBetween.addMenuItem(menu, SAVE_COVER, R.drawable.msg_download, L10n.t("Save cover"), order);
            }
            if (MediaArt.hasMusicArt(message)) {
                SelectBetween.addMenuItem(menu, SAVE_ART, R.drawable.msg_download, L10n.t("Save album art"), order);
            }
        } catch (Throwable ex) {
            HookStatus.threw(FAMILY, "message menu items", ex);
        }
    }

    /**
     * Called by the host when an item of a message's menu is tapped: runs the action and answers
     * the handled id, or gives an id that isn't one of these back.
     */
    public static int clicked(Object message, int itemId) {
        Context context = Utils.getContext();
        switch (itemId) {
            case CLEAR:
                CacheClear.clear(context, message);
                break;
            case SAVE_COVER:
                MediaArt.saveVideo(context, message);
                break;
            case SAVE_ART:
                MediaArt.saveMusic(context, message);
                break;
            default:
                return itemId;
        }
        return SelectBetween.TAKEN;
    }

    /** Whether a file that Clear from cache would delete is on this device. */
    private static boolean cached(Object message) {
        for (File file : CacheClear.candidates(MessageMenuTools.attachName(message), photoFile(message),
                CacheClear.folders.telegram())) {
            if (file.isFile()) {
                return true;
            }
        }
        return false;
    }

    /** The message's id, or 0 when it can't be read. */
    public static int id(Object message) {
        try {
            return (Integer) HostNames.method(message.getClass(), "getId").invoke(message);
        } catch (Throwable ex) {
            HookStatus.threw(FAMILY, "message id", ex);
            return 0;
        }
    }

    /** The bytes of one photo size entry, or 0 when the entry isn't one or has no size. */
    public static int photoSize(Object size) {
        return size instanceof TLRPC.PhotoSize ? Math.max(0, ((TLRPC.PhotoSize) size).size) : 0;
    }

    /**
     * Where the host keeps the photo of a photo message; null for any other message. The file may
     * not exist.
     */
    public static File photoFile(Object message) {
        TLRPC.Message owner = MessageMenuTools.owner(message);
        if (owner == null || owner.media == null || owner.media.photo == null) {
            return null;
        }
        return MessageMenuTools.pathToMessage(message, owner);
    }

    /**
     * The message's media as a file on this device: the path it was sent from, else where the host
     * downloads it. Null when neither is a file.
     */
    public static File downloaded(Object message) {
        TLRPC.Message owner = MessageMenuTools.owner(message);
        if (owner == null) {
            return null;
        }
        // A message sent from this device keeps the path of the original.
        if (owner.attachPath != null && !owner.attachPath.isEmpty()) {
            File sent = new File(owner.attachPath);
            if (sent.isFile()) {
                return sent;
            }
        }
        File loaded = MessageMenuTools.pathToMessage(message, owner);
        return loaded != null && loaded.isFile() ? loaded : null;
    }

    /** Shows text as a short toast; safe from any thread, as it posts itself to the main one. */
    public static void feedback(Context context, String text) {
        Utils.runOnMainThread(() -> {
            try {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            } catch (Throwable ex) {
                HookStatus.threw(FAMILY, "message menu feedback", ex);
            }
        });
    }
}
