package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.gc;
import org.telegram.messenger.w7;
import org.telegram.messenger.x5;
import org.telegram.messenger.ys;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * The host's file loading as the message menu's actions need it: names, folders, thumbnails,
 * loads, and telling the chat that a message's media changed.
 *
 * <p>Members of the host classes are found through {@link HostNames}, so a member the host lacks
 * fails one call, which is reported, not the whole action.</p>
 */
final class MessageMenuTools {
    /** FileLoader. */
    private static final Class<?> LOADER = w7.class;
    /** DownloadController. */
    private static final Class<?> DOWNLOADS = x5.class;
    /** NotificationCenter. */
    private static final Class<?> CENTER = ys.class;
    /** ImageLocation. */
    private static final Class<?> LOCATION = gc.class;

    /** Loads asked for here go to the cache folder, which thumbFile's type 1 looks in. */
    private static final int CACHE_TYPE = 1;
    private static final int PRIORITY = 1;

    private MessageMenuTools() {
    }

    /** The name the host caches the message's media under, or null. */
    public static String attachName(Object message) {
        try {
            String name = (String) HostNames.method(message.getClass(), "getFileName").invoke(message);
            // An empty name is no name; CacheClear then tries only the photo file.
            return name == null || name.isEmpty() ? null : name;
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "message file name", ex);
            return null;
        }
    }

    /** Stops a load of the message's media that may be running. */
    public static void cancelLoad(Object message) {
        String name = attachName(message);
        if (name == null) {
            return;
        }
        try {
            Object loader = loader(message);
            HostNames.method(loader.getClass(), "cancelLoadFile", String.class).invoke(loader, name);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "cancel load", ex);
        }
    }

    /**
     * The host's folder for a media type (0 images, 1 audio, 2 video, 3 documents, 4 cache), or
     * null when the host has none.
     */
    public static File directory(int type) {
        try {
            return (File) HostNames.method(LOADER, "getDirectory", int.class).invoke(null, type);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "media folder", ex);
            return null;
        }
    }

    /**
     * Makes the chat draw the message again now that its files are gone: the message is marked
     * for a full update, dropped from the downloads lists under its cached name, and the host is
     * told to replace the message's object.
     */
    public static void refreshMedia(Object message, String name) throws ReflectiveOperationException {
        Class<?> type = message.getClass();
        HostNames.field(type, "forceUpdate").setBoolean(message, true);
        int account = account(message);
        Object downloads = HostNames.method(DOWNLOADS, "getInstance", int.class).invoke(null, account);
        for (String list : new String[]{"downloadingFiles", "recentDownloadingFiles"}) {
            Object entries = HostNames.field(DOWNLOADS, list).get(downloads);
            if (entries instanceof List) {
                // Only entries with the same cached name are dropped; other messages stay.
                ((List<?>) entries).removeIf(entry -> entry != null && name.equals(attachName(entry)));
            }
        }
        Object center = HostNames.method(CENTER, "getInstance", int.class).invoke(null, account);
        int replace = HostNames.field(CENTER, "replaceMessagesObjects").getInt(null);
        long dialog = (Long) HostNames.method(type, "getDialogId").invoke(message);
        ArrayList<Object> messages = new ArrayList<>();
        messages.add(message);
        HostNames.method(CENTER, "postNotificationName", int.class, Object[].class)
                .invoke(center, replace, new Object[]{dialog, messages});
    }

    /**
     * The size entries of the message's media: type 0 the document's thumbnails, type 1 the
     * sizes of a video's cover photo. Null when there are none.
     */
    public static ArrayList<?> thumbs(Object message, int type) {
        TLRPC.MessageMedia media = media(message);
        if (media == null) {
            return null;
        }
        if (type == 1) {
            return media.video_cover != null ? media.video_cover.sizes : null;
        }
        return media.document != null ? media.document.thumbs : null;
    }

    /**
     * Where the host keeps one size entry: type 0 its own folder, type 1 the cache folder. Null
     * when it can't be told; the file may not exist.
     */
    public static File thumbFile(Object message, Object size, int type) {
        if (!(size instanceof TLObject)) {
            return null;
        }
        try {
            Object loader = loader(message);
            return (File) HostNames.method(loader.getClass(), "getPathToAttach", TLObject.class, boolean.class)
                    .invoke(loader, size, type == 1);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "thumbnail path", ex);
            return null;
        }
    }

    /**
     * Asks the host to load one size entry into the cache folder: type 0 as a thumbnail of the
     * document, type 1 as a size of the cover photo.
     */
    public static void thumbLoad(Object message, Object size, int type) {
        TLRPC.MessageMedia media = media(message);
        if (media == null || !(size instanceof TLRPC.PhotoSize)) {
            return;
        }
        try {
            Object location = type == 1
                    ? HostNames.method(LOCATION, "getForPhoto", TLRPC.PhotoSize.class, TLRPC.Photo.class)
                            .invoke(null, size, media.video_cover)
                    : HostNames.method(LOCATION, "getForDocument", TLRPC.PhotoSize.class, TLRPC.Document.class)
                            .invoke(null, size, media.document);
            Object loader = loader(message);
            HostNames.method(loader.getClass(), "loadFile", LOCATION, Object.class, String.class, int.class, int.class)
                    .invoke(loader, location, message, "jpg", PRIORITY, CACHE_TYPE);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "thumbnail load", ex);
        }
    }

    /** The message's TL message, or null when it can't be read. */
    static TLRPC.Message owner(Object message) {
        try {
            return (TLRPC.Message) HostNames.field(message.getClass(), "messageOwner").get(message);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "message owner", ex);
            return null;
        }
    }

    /** Where the host downloads the message's media, or null. */
    static File pathToMessage(Object message, TLRPC.Message owner) {
        try {
            Object loader = loader(message);
            return (File) HostNames.method(loader.getClass(), "getPathToMessage", TLRPC.Message.class)
                    .invoke(loader, owner);
        } catch (Throwable ex) {
            HookStatus.threw(MessageMenu.FAMILY, "message path", ex);
            return null;
        }
    }

    static TLRPC.MessageMedia media(Object message) {
        TLRPC.Message owner = owner(message);
        return owner != null ? owner.media : null;
    }

    private static int account(Object message) throws ReflectiveOperationException {
        return HostNames.field(message.getClass(), "currentAccount").getInt(message);
    }

    /** The file loader of the message's account. */
    private static Object loader(Object message) throws ReflectiveOperationException {
        return HostNames.method(LOADER, "getInstance", int.class).invoke(null, account(message));
    }
}
