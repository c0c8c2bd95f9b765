package app.telbero.extension.telegram.misc;

import android.content.ContentValues;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Decides which folder Telegram asks Android to put a saved file in. Telegram writes to
 * Pictures/Telegram and Movies/Telegram; this can move those under DCIM instead.
 */
public final class GalleryFolder {
    private GalleryFolder() {
    }

    /** Telegram's own folders inside Pictures and Movies. */
    public static final String TELEGRAM = "";
    public static final String DCIM = "dcim";
    public static final String DCIM_APART = "dcim-apart";
    static final String RELATIVE_PATH = "relative_path";
    static final String PICTURES = "Pictures/Telegram/";
    static final String MOVIES = "Movies/Telegram/";

    /** The only options, so a saved value mangled elsewhere can't slip through. */
    public static final List<String> CHOICES =
            Collections.unmodifiableList(Arrays.asList(TELEGRAM, DCIM, DCIM_APART));

    public static boolean allowed(String value) {
        // A null value is refused rather than passed to contains.
        return value != null && CHOICES.contains(value);
    }

    /** Puts [path] under the chosen folder. */
    public static void put(ContentValues values, String column, String path) {
        values.put(column, folder(column, path));
    }

    /** Maps Telegram's own Pictures or Movies folder to the chosen folder, if one is chosen. */
    public static File older(File file) {
        File folder = file.getParentFile();
        File folders = folder == null ? null : folder.getParentFile();
        // The file must sit two levels below some root so the new folder can be built on that
        // root.
        if (folders == null || !"Telegram".equals(file.getName())) {
            return file;
        }
        String telegram = "Pictures".equals(folder.getName())
                ? PICTURES : "Movies".equals(folder.getName()) ? MOVIES : null;
        if (telegram == null) {
            return file;
        }
        String moved = folder(RELATIVE_PATH, telegram);
        // folder() hands back the same string when nothing is chosen or the read fails, so the
        // original File is kept.
        return moved.equals(telegram) ? file : new File(folders, moved);
    }

    public static String folder(String column, String path) {
        // Only an exact match is moved, trailing slash included. "Pictures/Telegram" without the
        // slash, or a deeper subfolder, passes through.
        if (!RELATIVE_PATH.equals(column)
                || (!PICTURES.equals(path) && !MOVIES.equals(path))) {
            return path;
        }
        HookStatus.invoked("Save downloaded files");
        try {
            String choice = choice();
            String moved = folderFor(choice, PICTURES.equals(path));
            if (moved == null) {
                return path;
            }
            HookStatus.counted("Save downloaded files", "gallery folder");
            return moved;
        } catch (Throwable throwable) {
            HookStatus.threw("Save downloaded files", "gallery folder", throwable);
            return path;
        }
    }

    /**
     * "dcim" gives "DCIM/Telegram/", "dcim-apart" its Photos or Videos subfolder; anything else
     * gives null and the path is left alone.
     */
    public static String folderFor(String choice, boolean picture) {
        if (DCIM.equals(choice)) {
            return "DCIM/Telegram/";
        }
        if (DCIM_APART.equals(choice)) {
            return picture ? "DCIM/Telegram/Photos/" : "DCIM/Telegram/Videos/";
        }
        return null;
    }

    public static String choice() {
        // Before settings are ready, the default choice is used, which folderFor maps to null, so
        // nothing moves.
        if (!Utils.settingsReady()) {
            return TELEGRAM;
        }
        String value = Settings.GALLERY_FOLDER.get();
        return allowed(value) ? value : TELEGRAM;
    }
}
