/*
 * Saves a video message's cover or thumbnail, or a music track's album art, into
 * Pictures/Telegram. Both save methods run on one daemon worker. They pick the largest thumb by
 * MessageMenu.photoSize, use a file already on disk or start a load and poll for it, read the
 * bytes, sniff the image type and hand the result to the sink, which defaults to store. Music
 * first tries the picture embedded in the downloaded audio. Each ending except an interruption
 * tells the user through MessageMenu.feedback, and failures are also reported to HookStatus.
 */
package app.telbero.extension.telegram.misc;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.telegram.tgnet.TLRPC;

final class MediaArt {
    /**
     * Relative path given to MediaStore on API 29 and later.
     */
    static final String FOLDER = Environment.DIRECTORY_PICTURES + "/Telegram";
    /**
     * fetch sleeps stepMillis between checks until waitMillis is used up. With 8000 and 250 that
     * is 32 checks after the load starts, plus one final check.
     */
    static long waitMillis = 8_000L;
    static long stepMillis = 250L;
    /**
     * A single thread runs saves one at a time, in the order they were submitted. As a daemon
     * thread it doesn't keep the process alive.
     */
    static Executor work = Executors.newSingleThreadExecutor(job -> {
        Thread worker = new Thread(job, "TelbeRo MediaArt");
        worker.setDaemon(true);
        return worker;
    });
    static Sink sink = MediaArt::store;

    private MediaArt() {
    }

    public static Object largest(ArrayList<?> sizes) {
        if (sizes == null) {
            return null;
        }
        Object best = null;
        // highest starts at 0, so null entries and sizes of 0 or less are never chosen. A list
        // holding only those gives null. For sizes 0, 1200 and 800 the 1200 entry wins, and on a
        // tie the first entry stays because the test is strict.
        int highest = 0;
        for (Object size : sizes) {
            int bytes = size == null ? 0 : MessageMenu.photoSize(size);
            if (bytes > highest) {
                highest = bytes;
                best = size;
            }
        }
        return best;
    }

    public static Pick videoPick(Object message) {
        // Kind 1 thumbs are tried first and mark the pick as a cover. Kind 0 is used only when
        // kind 1 has no usable size.
        Object cover = largest(MessageMenuTools.thumbs(message, 1));
        if (cover != null) {
            return new Pick(cover, true);
        }
        Object thumb = largest(MessageMenuTools.thumbs(message, 0));
        return thumb == null ? null : new Pick(thumb, false);
    }

    /** Only a video has a cover: its document's type is a video one, or it has a cover photo. */
    public static boolean hasVideoArt(Object message) {
        TLRPC.MessageMedia media = MessageMenuTools.media(message);
        boolean video = media != null && (media.video_cover != null || media.document != null
                && media.document.mime_type != null && media.document.mime_type.startsWith("video/"));
        // The video check runs first, so videoPick is only consulted for video messages.
        return video && videoPick(message) != null;
    }

    /**
     * Only music has album art. Thumbs are checked first, so the audio file is only opened when
     * there are none.
     */
    public static boolean hasMusicArt(Object message) {
        if (!VoicePlayer.isMusic(message)) {
            return false;
        }
        if (largest(MessageMenuTools.thumbs(message, 0)) != null) {
            return true;
        }
        File file = MessageMenu.downloaded(message);
        return file != null && embedded(file) != null;
    }

    public static byte[] embedded(File file) {
        MediaMetadataRetriever tags = new MediaMetadataRetriever();
        try {
            // Only RuntimeException is caught here. release in finally frees the retriever either
            // way, and its IOException is ignored.
            tags.setDataSource(file.getPath());
            return tags.getEmbeddedPicture();
        } catch (RuntimeException ex) {
            HookStatus.threw("Add Repeat to the message menu", "read album art", ex);
            return null;
        } finally {
            try {
                tags.release();
            } catch (IOException ignored) {
            }
        }
    }

    public static File onDisk(Object message, Object size) {
        // Both kinds are tried whatever kind was loaded, and the first one found wins. A
        // zero-length file counts as absent, so an empty file just created is not returned.
        for (int type = 0; type <= 1; type++) {
            File file = MessageMenuTools.thumbFile(message, size, type);
            if (file != null && file.isFile() && file.length() > 0) {
                return file;
            }
        }
        return null;
    }

    // Starts the download if needed, then polls the disk until the wait runs out.
    public static File fetch(Object message, Pick pick) throws InterruptedException {
        File cached = onDisk(message, pick.size);
        if (cached != null) {
            return cached;
        }
        MessageMenuTools.thumbLoad(message, pick.size, pick.cover ? 1 : 0);
        long waited = 0;
        // An interrupted sleep throws InterruptedException to the save job, which restores the
        // interrupt flag. One last disk check runs after the wait runs out.
        while (waited < waitMillis) {
            Thread.sleep(stepMillis);
            waited += stepMillis;
            File file = onDisk(message, pick.size);
            if (file != null) {
                return file;
            }
        }
        return onDisk(message, pick.size);
    }

    public static void saveVideo(Context context, Object message) {
        // The id is read on the calling thread before the job is queued, and is used only in the
        // file name.
        int id = MessageMenu.id(message);
        work.execute(() -> {
            try {
                Pick pick = videoPick(message);
                if (pick == null) {
                    MessageMenu.feedback(context, L10n.t(context, "No cover to save"));
                    return;
                }
                File file = fetch(message, pick);
                if (file == null) {
                    MessageMenu.feedback(context, L10n.t(context, "Cover isn't available yet"));
                    return;
                }
                byte[] bytes = read(file);
                finish(context, bytes, "video_" + id + (pick.cover ? "_cover" : "_thumb"), true);
            } catch (InterruptedException ex) {
                // The interrupt flag is restored and no feedback is shown.
                Thread.currentThread().interrupt();
            } catch (Throwable ex) {
                failed(context, "save video cover", ex);
            }
        });
    }

    public static void saveMusic(Context context, Object message) {
        int id = MessageMenu.id(message);
        work.execute(() -> {
            try {
                byte[] bytes = null;
                File audio = MessageMenu.downloaded(message);
                // Embedded art takes priority. Thumbs are used only when the audio isn't
                // downloaded or has no picture. With neither, bytes stays null and the user is
                // told there is no art.
                if (audio != null) {
                    bytes = embedded(audio);
                }
                if (bytes == null) {
                    Object size = largest(MessageMenuTools.thumbs(message, 0));
                    if (size != null) {
                        File file = fetch(message, new Pick(size, false));
                        if (file == null) {
                            MessageMenu.feedback(context, L10n.t(context, "Album art isn't available yet"));
                            return;
                        }
                        bytes = read(file);
                    }
                }
                if (bytes == null) {
                    MessageMenu.feedback(context, L10n.t(context, "No album art to save"));
                    return;
                }
                finish(context, bytes, "album_art_" + id, false);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } catch (Throwable ex) {
                failed(context, "save album art", ex);
            }
        });
    }

    private static void finish(Context context, byte[] bytes, String stem, boolean cover) throws IOException {
        String mime = mime(bytes);
        // The name is the stem plus the sniffed extension, so PNG bytes with stem video_42_cover
        // become video_42_cover.png. A false result shows the failure message, and an exception
        // from the sink reaches the job's catch and failed.
        boolean saved = sink.write(context, bytes, stem + extension(mime), mime);
        MessageMenu.feedback(context, !saved
                ? L10n.t(context, "Couldn't save the picture")
                : L10n.t(context, cover ? "Cover saved to Pictures" : "Album art saved to Pictures"));
        if (saved) {
            HookStatus.counted("Add Repeat to the message menu", "picture saved to Pictures");
        }
    }

    private static void failed(Context context, String where, Throwable ex) {
        HookStatus.threw("Add Repeat to the message menu", where, ex);
        MessageMenu.feedback(context, L10n.t(context, "Couldn't save the picture"));
    }

    public static byte[] read(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            // The buffer is presized to the file length, with a minimum of 32. The loop ends at
            // end of stream, when read returns -1.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) Math.max(file.length(), 32L));
            byte[] buffer = new byte[16 * 1024];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    return bytes.toByteArray();
                }
                bytes.write(buffer, 0, read);
            }
        }
    }

    // Detects PNG and WebP by their file signatures; anything else is treated as JPEG.
    public static String mime(byte[] bytes) {
        // The length guards mean data of 8 bytes or fewer can't match PNG, and 12 or fewer can't
        // match WebP. Such data falls through to JPEG.
        if (bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 0x50 && bytes[2] == 0x4E && bytes[3] == 0x47) {
            return "image/png";
        }
        if (bytes.length > 12 && bytes[0] == 0x52 && bytes[1] == 0x49 && bytes[2] == 0x46 && bytes[3] == 0x46
                && bytes[8] == 0x57 && bytes[9] == 0x45 && bytes[10] == 0x42 && bytes[11] == 0x50) {
            return "image/webp";
        }
        return "image/jpeg";
    }

    public static String extension(String mime) {
        if ("image/png".equals(mime)) {
            return ".png";
        }
        if ("image/webp".equals(mime)) {
            return ".webp";
        }
        return ".jpg";
    }

    private static boolean store(Context context, byte[] bytes, String name, String mime) throws IOException {
        // Before API 29 the file is written straight into the public Pictures/Telegram folder. If
        // mkdirs returns false, that is accepted as long as the folder already exists. The media
        // scanner is then asked to index the file.
        if (Build.VERSION.SDK_INT < 29) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Telegram");
            if (!folder.mkdirs() && !folder.isDirectory()) {
                throw new IOException("No Pictures/Telegram folder");
            }
            File file = new File(folder, name);
            try (OutputStream output = new FileOutputStream(file)) {
                output.write(bytes);
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{mime}, null);
            return true;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues pending = new ContentValues();
        pending.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        pending.put(MediaStore.Images.Media.MIME_TYPE, mime);
        pending.put(MediaStore.Images.Media.RELATIVE_PATH, FOLDER);
        // The entry is marked pending while the bytes are written and made visible by the update
        // afterwards. Any failure after the insert deletes the row and rethrows the error, so no
        // half-written entry is kept.
        pending.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pending);
        if (uri == null) {
            throw new IOException("MediaStore didn't take the picture");
        }
        try {
            try (OutputStream output = resolver.openOutputStream(uri)) {
                if (output == null) {
                    throw new IOException("MediaStore gave no stream");
                }
                output.write(bytes);
            }
            ContentValues visible = new ContentValues();
            visible.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, visible, null, null);
            return true;
        } catch (Throwable ex) {
            resolver.delete(uri, null, null);
            throw ex;
        }
    }

    /**
     * Returning true means saved and false shows the save-failed message. A thrown IOException
     * goes to failed.
     */
    public interface Sink {
        boolean write(Context context, byte[] bytes, String name, String mime) throws IOException;
    }

    /**
     * A chosen size plus whether it came from the cover list. cover selects load kind 1 and the
     * _cover name suffix.
     */
    public static final class Pick {
        final Object size;
        final boolean cover;

        public Pick(Object size, boolean cover) {
            this.size = size;
            this.cover = cover;
        }
    }
}
