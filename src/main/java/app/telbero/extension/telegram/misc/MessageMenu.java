package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.widget.Toast;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.File;

import org.telegram.tgnet.TLRPC;

/**
 * What the message menu's actions read from a message, and how they answer the user.
 *
 * <p>Messages are the host's message objects; their members are found through {@link HostNames}.
 * A read that fails gives the empty answer (null or 0) and is reported, so an action can still
 * tell the user something.</p>
 */
final class MessageMenu {
    static final String FAMILY = "Add Repeat to the message menu";

    private MessageMenu() {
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
