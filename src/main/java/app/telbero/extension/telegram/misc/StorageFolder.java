package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

/**
 * Name rules for the folder in Internal storage that holds Telegram's files. The empty name
 * stands for Telegram's own folder.
 */
public final class StorageFolder {

    /** The longest name the phone's file systems hold, in UTF-8 bytes. */
    private static final int MAX_BYTES = 255;

    /** Characters a folder name on shared storage can't hold. */
    private static final String FORBIDDEN = "/\\:*?\"<>|";

    private StorageFolder() {
    }

    /**
     * Trims the typed name, turns each run of whitespace inside it into one space and drops
     * control and direction characters, as {@link TitleEmoji#clean} does, so "  My  files "
     * becomes "My files". Null gives the empty name.
     */
    public static String cleanName(@Nullable String raw) {
        return TitleEmoji.clean(raw);
    }

    /**
     * Whether {@code name}, already cleaned, can be the folder: empty for Telegram's own, or one
     * plain folder name directly in Internal storage.
     */
    public static boolean allowedName(@Nullable String name) {
        if (name == null) {
            return false;
        }
        if (name.isEmpty()) {
            return true;
        }
        // An uncleaned name would be saved with spaces the user can't see, or with control and
        // direction characters that make it show in another order than it's stored.
        if (!cleanName(name).equals(name)
                || name.getBytes(StandardCharsets.UTF_8).length > MAX_BYTES) {
            return false;
        }
        // A leading dot hides the folder from the gallery and also rules out "." and "..";
        // some file systems drop a trailing dot, so the folder would get another name.
        if (name.startsWith(".") || name.endsWith(".")) {
            return false;
        }
        // Android/ holds the apps' private data, which other apps can't write.
        if (name.equalsIgnoreCase("Android")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (FORBIDDEN.indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }
}
