package app.telbero.extension.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.PluralRules;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * TelbeRo's text. Every text is its English source; the app's language picks the plural form and
 * formats the numbers.
 */
public final class L10n {

    /** First strong isolate and pop directional isolate. */
    private static final char FSI = '\u2068';
    private static final char PDI = '\u2069';

    private L10n() {
    }

    /** The app's language: the handed-in context's, else the device default. */
    public static Locale locale() {
        return localeOf(Utils.getContext());
    }

    private static Locale localeOf(@Nullable Context context) {
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (!configuration.getLocales().isEmpty()) {
                return configuration.getLocales().get(0);
            }
        }
        return Locale.getDefault();
    }

    /** [source] itself; null gives "". */
    public static String t(String source) {
        return source == null ? "" : source;
    }

    public static String t(@Nullable Context context, String source) {
        return t(source);
    }

    /** [source] formatted with [args]. */
    public static String f(String source, Object... args) {
        return format(locale(), t(source), args);
    }

    public static String f(@Nullable Context context, String source, Object... args) {
        return format(localeOf(context != null ? context : Utils.getContext()), t(source), args);
    }

    /**
     * {@code one} or {@code other}, picked by {@code count} with the language's plural rules, and
     * formatted with {@code args}.
     */
    public static String quantity(int count, String one, String other, Object... args) {
        return quantity(locale(), count, one, other, args);
    }

    public static String quantity(@Nullable Context context, int count, String one, String other,
                                  Object... args) {
        return quantity(localeOf(context != null ? context : Utils.getContext()), count, one, other, args);
    }

    private static String quantity(Locale locale, int count, String one, String other, Object... args) {
        String source = isOne(locale, count) ? one : other;
        return format(locale, t(source), args);
    }

    private static boolean isOne(Locale locale, int count) {
        try {
            return PluralRules.KEYWORD_ONE.equals(PluralRules.forLocale(locale).select(count));
        } catch (RuntimeException | LinkageError e) {
            return count == 1;
        }
    }

    /**
     * {@code text} wrapped in a directional isolate, so a name or number written right to left (or
     * left to right) doesn't reorder the sentence around it. Null gives an empty isolate.
     */
    public static String isolate(@Nullable String text) {
        return FSI + (text == null ? "" : text) + PDI;
    }

    private static String format(Locale locale, String pattern, Object... args) {
        if (args == null || args.length == 0) return pattern;
        return String.format(locale, pattern, args);
    }
}
