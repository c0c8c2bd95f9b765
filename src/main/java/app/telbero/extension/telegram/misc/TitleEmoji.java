/*
 * Appends a user-set emoji suffix from settings to a title as a marked span, and lets callers find
 * where the original title ends. text() reads the setting and returns it only when allowed()
 * accepts it. allowed() requires a string that clean() leaves unchanged, with at most
 * MAX_CODE_POINTS code points. decorate() appends the result after a no-break space under a Suffix
 * span, and titleEnd() uses that span to locate the title's end.
 */
package app.telbero.extension.telegram.misc;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/** Custom emoji suffix appended to the title. */
public final class TitleEmoji {
    /**
     * Counted in code points, so a surrogate-pair emoji counts as one.
     */
    public static final int MAX_CODE_POINTS = 16;

    private static final char SPACE = '\u00A0';

    private TitleEmoji() {
    }

    /** Appends the sanitized setting as a {@link Suffix} span after a no-break space. */
    public static void decorate(SpannableStringBuilder builder) {
        HookStatus.invoked("Holiday look all year");
        if (builder == null) {
            return;
        }
        String text = text();
        if (text.isEmpty()) {
            return;
        }
        try {
            // The span covers the leading space as well, so titleEnd returns the index just before
            // that space.
            builder.append(SPACE + text, new Suffix(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HookStatus.counted("Holiday look all year", "title emoji shown");
        } catch (Throwable e) {
            HookStatus.threw("Holiday look all year", "title emoji", e);
        }
    }

    public static String text() {
        try {
            if (!Utils.settingsReady()) {
                return "";
            }
            String value = clean(Settings.TITLE_EMOJI.get());
            // A value that is not already clean or is too long is dropped entirely rather than
            // trimmed; 17 code points gives "".
            return allowed(value) ? value : "";
        } catch (Throwable e) {
            HookStatus.threw("Holiday look all year", "title emoji read", e);
            return "";
        }
    }

    /** Rejects control and direction tricks while collapsing runs of whitespace to one space. */
    public static String clean(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(raw.length());
        boolean space = false;
        for (int i = 0; i < raw.length();) {
            int cp = raw.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp) || Character.isSpaceChar(cp)) {
                // Whitespace before any kept character leaves space false, and a trailing run is
                // never flushed, so "  a   b " becomes "a b".
                space = out.length() > 0;
                continue;
            }
            if (Character.isISOControl(cp) || direction(cp)) {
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

    public static boolean allowed(String value) {
        return value != null
                && clean(value).equals(value)
                && value.codePointCount(0, value.length()) <= MAX_CODE_POINTS;
    }

    public static int titleEnd(Spanned text) {
        int length = text.length();
        Suffix[] suffixes = text.getSpans(0, length, Suffix.class);
        // Only one Suffix span that ends exactly at the text's end is trusted; otherwise the whole
        // text counts as title.
        if (suffixes.length != 1 || text.getSpanEnd(suffixes[0]) != length) {
            return length;
        }
        return text.getSpanStart(suffixes[0]);
    }

    /**
     * Bidirectional formatting code points: three single marks and two ranges.
     */
    private static boolean direction(int cp) {
        return cp == 0x61c || cp == 0x200e || cp == 0x200f
                || cp >= 0x202a && cp <= 0x202e
                || cp >= 0x2066 && cp <= 0x2069;
    }

    /**
     * Stateless marker whose instances only tag the appended suffix so titleEnd can find it.
     */
    public static final class Suffix {
    }
}
