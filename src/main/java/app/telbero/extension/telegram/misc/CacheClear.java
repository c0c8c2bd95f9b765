package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Clears a message's cached media by deleting its files from Telegram's cache folders.
 *
 * <p>The load is cancelled, the matching files are deleted, and the message is refreshed.
 * Only files under Telegram's own folders are deleted, never under public storage; paths are
 * resolved to their real paths before they are checked.</p>
 */
final class CacheClear {
    private static final int FIRST_FOLDER = 0;
    private static final int LAST_FOLDER = 4;

    /* Wait before the second sweep. */
    static long secondSweepMillis = 1200;

    private CacheClear() {
    }

    public static boolean allowed(File file, List<File> telegramFolders,
            List<File> publicFolders) {
        // A path that can't be resolved is refused.
        String real = resolve(file);

        if (real == null) {
            return false;
        }

        /* Anything inside a public folder is refused first. */
        for (File folder : publicFolders) {
            // A public folder wins even when it holds a Telegram folder.
            String publicPath = resolve(folder);

            if ((publicPath != null) && within(real, publicPath)) {
                return false;
            }
        }

        for (File folder : telegramFolders) {
            String accepted = resolve(folder);

            // A Telegram folder itself never matches; only paths strictly inside one are allowed.
            if ((accepted != null) && !real.equals(accepted) && within(real, accepted)) {
                return true;
            }
        }

        return false;
    }

    private static boolean within(String path, String folder) {
        if (path.equals(folder)) {
            return true;
        }

        /* A string prefix would admit "<root>-pub" under "<root>". */
        String separator = File.separator;

        // Example: "/x/cache" becomes "/x/cache/", so "/x/cache-pub/a" isn't inside; a root
        // already ending in the separator isn't doubled.
        return path.startsWith(folder.endsWith(separator) ? folder : folder + separator);
    }

    private static String resolve(File file) {
        if (file == null) {
            return null;
        }

        try {
            try {
                // A real path follows symlinks, so a link inside a Telegram folder is judged by
                // its target.
                return file.toPath().toRealPath().toString();
            } catch (NoSuchFileException nothingToResolve) {
                /* Not there: fall back to the canonical path. */
                return file.getCanonicalPath();
            }
        } catch (IOException exception) {
            // Other I/O errors give null, which allowed treats as refused.
            HookStatus.threw("Add Repeat to the message menu", "resolve cache path", exception);

            return null;
        }
    }

    /**
     * Endings tried after a file's base name.
     */
    static final String[] ENDINGS = {
            "", ".enc", ".temp", ".temp.enc", "_64.iv", "_64.iv.enc", "_64.pt", "_64.preload"
    };

    /**
     * The name without its last extension.
     *
     * @param name the cached file name, any shape
     */
    public static String base(String name) {
        int dot = name.lastIndexOf('.');

        // dot > 0 keeps names like ".nomedia" whole; "a.b.jpg" gives "a.b".
        return (dot > 0) ? name.substring(0, dot) : name;
    }

    /**
     * The photo file and every known spelling of the cached name in each Telegram folder.
     */
    public static List<File> candidates(String cacheFileName, File photoFile,
            List<File> telegramFolders) {
        // Drops repeated paths but keeps insertion order, the photo file first.
        Set<File> files = new LinkedHashSet<>();

        if (photoFile != null) {
            files.add(photoFile);
        }

        // A name with a separator or ".." could reach outside the folders, so only the photo file
        // is tried.
        if (cacheFileName == null || cacheFileName.isEmpty() || (cacheFileName.indexOf('/') >= 0)
                || (cacheFileName.indexOf('\\') >= 0) || cacheFileName.contains("..")) {
            return new ArrayList<>(files);
        }

        String stripped = base(cacheFileName);

        for (File folder : telegramFolders) {
            // Example: "12.jpg" gives "12.jpg", then "12", "12.enc", "12.temp" and the other
            // endings, in each folder.
            files.add(new File(folder, cacheFileName));

            for (String ending : ENDINGS) {
                files.add(new File(folder, stripped + ending));
            }
        }

        return new ArrayList<>(files);
    }

    /**
     * <p>Deletes the allowed files and returns the bytes freed; a path that isn't a file is
     * skipped.</p>
     */
    public static long sweep(List<File> files, List<File> telegramFolders,
            List<File> publicFolders) {
        long freed = 0;

        for (File file : files) {
            // Missing paths and folders are skipped before the allowed check.
            if (!file.isFile() || !allowed(file, telegramFolders, publicFolders)) {
                continue;
            }

            // The size is read before deleting; a failed delete adds nothing.
            long size = file.length();

            if (file.delete()) {
                freed += size;
            } else {
                HookStatus.threw("Add Repeat to the message menu", "delete cached file",
                        new IOException("Couldn't delete " + file.getName()));
            }
        }

        return freed;
    }

    public static void clear(Context context, Object messageObject) {
        // All file work runs on the single worker thread, one clear after another.
        work.execute(() -> {
            try {
                String name = MessageMenuTools.attachName(messageObject);
                // The load is cancelled before the files are listed and swept.
                MessageMenuTools.cancelLoad(messageObject);
                List<File> telegramFolders = folders.telegram();
                List<File> publicFolders = folders.publicStorage();
                List<File> files = candidates(name, MessageMenu.photoFile(messageObject),
                        telegramFolders);
                long freed = sweep(files, telegramFolders, publicFolders);
                refresh(messageObject, name);
                /* Sweep again once the cancelled load has had time to stop. */
                if (secondSweepMillis > 0) {
                    Thread.sleep(secondSweepMillis);
                }

                // Reuses the same list; files already gone fail isFile and add nothing.
                freed += sweep(files, telegramFolders, publicFolders);
                refresh(messageObject, name);
                MessageMenu.feedback(context, (freed > 0) ? L10n.f(context, "Cleared %1$s",
                        Formatter.formatShortFileSize(context, freed)) : L10n.t(context,
                        "Nothing to clear"));

                if (freed > 0) {
                    HookStatus.counted("Add Repeat to the message menu", "cache cleared");
                }
            } catch (InterruptedException interrupted) {
                // An interrupted wait shows no feedback and restores the interrupt flag.
                Thread.currentThread().interrupt();
            } catch (Throwable throwable) {
                HookStatus.threw("Add Repeat to the message menu", "clear from cache", throwable);
                MessageMenu.feedback(context, L10n.t(context, "Couldn't clear that. Try again."));
            }
        });
    }

    /**
     * Refreshes the message on the main thread; the file work above stays off it.
     */
    private static void refresh(Object messageObject, String name) {
        // Without a cache name there is nothing to refresh.
        if (name == null) {
            return;
        }

        Utils.runOnMainThread(() -> {
            try {
                MessageMenuTools.refreshMedia(messageObject, name);
            } catch (Throwable throwable) {
                HookStatus.threw("Add Repeat to the message menu", "refresh cleared message", throwable);
            }
        });
    }

    /* The roots, kept apart so they can be replaced. */
    public interface Folders {
        List<File> telegram();

        List<File> publicStorage();
    }

    static Folders folders = new Folders() {
        @Override
        public List<File> telegram() {
            List<File> result = new ArrayList<>();

            // Types 0 through 4 inclusive; a null directory is left out.
            for (int type = FIRST_FOLDER; type <= LAST_FOLDER; type++) {
                File folder = MessageMenuTools.directory(type);

                if (folder != null) {
                    result.add(folder);
                }
            }

            return result;
        }

        @Override
        public List<File> publicStorage() {
            List<File> result = new ArrayList<>();

            for (String folder : new String[]{
                    Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PICTURES,
                    Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES,
                    Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOCUMENTS,
                    Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES,
                    Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS,
                    "Audiobooks"
            }) {
                result.add(Environment.getExternalStoragePublicDirectory(folder));
            }

            return result;
        }
    };

    /**
     * One daemon thread for the file work.
     */
    static Executor work = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TelbeRo CacheClear");
        // A daemon thread, so a pending clear doesn't keep the process alive.
        thread.setDaemon(true);

        return thread;
    });
}
