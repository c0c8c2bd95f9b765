package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

/**
 * Name rules for the folder in Internal storage that holds Telegram's files. The empty name
 * stands for Telegram's own folder.
 */
public final class StorageFolder {

    /** The longest name the phone's file systems hold, in UTF-8 bytes. */
    public static final int MAX_BYTES = 255;

    /** Characters a folder name on shared storage can't hold. */
    private static final String FORBIDDEN = "/\\:*?\"<>|";

    private StorageFolder() {
    }

    /**
     * Trims the typed name and turns each run of whitespace inside it into one space, so
     * "  My  files " becomes "My files". Null gives the empty name.
     */
    public static String cleanName(@Nullable String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(raw.length());
        boolean space = false;
        for (int i = 0; i < raw.length();) {
            int cp = raw.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp) || Character.isSpaceChar(cp)) {
                // A space is written only before a kept code point, so none leads or trails.
                space = out.length() > 0;
                continue;
            }
            if (space) {
                out.append(' ');
            }
            out.appendCodePoint(cp);
            space = false;
        }
        return out.toString();
    }

    /**
     * Whether [name], already cleaned, can be the folder: empty for Telegram's own, or one plain
     * folder name directly in Internal storage.
     */
    public static boolean allowedName(@Nullable String name) {
        if (name == null) {
            return false;
        }
        if (name.isEmpty()) {
            return true;
        }
        // An uncleaned name would be saved with spaces the user can't see.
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
        for (int i = 0; i < name.length();) {
            int cp = name.codePointAt(i);
            i += Character.charCount(cp);
            if (FORBIDDEN.indexOf(cp) >= 0 || Character.isISOControl(cp) || direction(cp)) {
                return false;
            }
        }
        return true;
    }

    private static boolean direction(int cp) {
        // The Unicode bidirectional formatting characters, which make a name show in another
        // order than it's stored.
        return cp == 0x61c || cp == 0x200e || cp == 0x200f
                || cp >= 0x202a && cp <= 0x202e
                || cp >= 0x2066 && cp <= 0x2069;
    }
}
