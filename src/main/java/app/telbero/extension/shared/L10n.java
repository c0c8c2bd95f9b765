package app.telbero.extension.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.PluralRules;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * TelbeRo's text in the app's language. Every text is keyed by its English source: a language's
 * table ({@code app/telbero/extension/l10n/<language>.properties}, English source as the key) gives
 * the translation, and any text the table lacks falls back to the English source itself.
 */
public final class L10n {

    /** First strong isolate and pop directional isolate. */
    private static final char FSI = '\u2068';
    private static final char PDI = '\u2069';

    private static final String TABLES = "app/telbero/extension/l10n/";

    private static final Map<String, Map<String, String>> LOADED = new HashMap<>();

    private L10n() {
    }

    /** The app's language: the handed-in context's, else the device default. */
    public static Locale locale() {
        return localeOf(Utils.getContext());
    }

    private static Locale localeOf(@Nullable Context context) {
        try {
            if (context != null) {
                Configuration configuration = context.getResources().getConfiguration();
                if (!configuration.getLocales().isEmpty()) {
                    return configuration.getLocales().get(0);
                }
            }
        } catch (RuntimeException ignored) {
            // The default below.
        }
        return Locale.getDefault();
    }

    /** [source] in the app's language, or [source] itself. */
    public static String t(String source) {
        return translate(locale(), source);
    }

    public static String t(@Nullable Context context, String source) {
        return translate(localeOf(context != null ? context : Utils.getContext()), source);
    }

    /** [source] translated, then formatted with [args]. */
    public static String f(String source, Object... args) {
        return format(locale(), t(source), args);
    }

    public static String f(@Nullable Context context, String source, Object... args) {
        Locale locale = localeOf(context != null ? context : Utils.getContext());
        return format(locale, translate(locale, source), args);
    }

    /**
     * [one] or [other], picked by [count] with the language's plural rules, translated and
     * formatted with [args].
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
        return format(locale, translate(locale, source), args);
    }

    private static boolean isOne(Locale locale, int count) {
        try {
            return PluralRules.KEYWORD_ONE.equals(PluralRules.forLocale(locale).select(count));
        } catch (RuntimeException | LinkageError e) {
            return count == 1;
        }
    }

    /**
     * [text] wrapped in a directional isolate, so a name or number written right to left (or
     * left to right) doesn't reorder the sentence around it. Null gives an empty isolate.
     */
    public static String isolate(@Nullable String text) {
        return FSI + (text == null ? "" : text) + PDI;
    }

    private static String format(Locale locale, String pattern, Object... args) {
        if (args == null || args.length == 0) return pattern;
        try {
            return String.format(locale, pattern, args);
        } catch (IllegalFormatException ex) {
            // A translation that doesn't fit its arguments falls back to nothing worse than itself.
            return pattern;
        }
    }

    private static String translate(Locale locale, String source) {
        if (source == null) return "";
        String language = locale.getLanguage();
        if (language.isEmpty() || "en".equals(language)) return source;
        Map<String, String> table = table(locale.toLanguageTag(), language);
        String translated = table.get(source);
        return translated == null || translated.isEmpty() ? source : translated;
    }

    private static Map<String, String> table(String tag, String language) {
        synchronized (LOADED) {
            Map<String, String> table = LOADED.get(tag);
            if (table == null) {
                table = load(tag);
                if (table.isEmpty() && !tag.equals(language)) table = load(language);
                LOADED.put(tag, table);
            }
            return table;
        }
    }

    private static Map<String, String> load(String name) {
        ClassLoader loader = L10n.class.getClassLoader();
        if (loader == null) return Collections.emptyMap();
        try (InputStream in = loader.getResourceAsStream(TABLES + name + ".properties")) {
            if (in == null) return Collections.emptyMap();
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            Map<String, String> table = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                table.put(key, properties.getProperty(key));
            }
            return table;
        } catch (Exception ex) {
            Logger.printInfo(() -> "The " + name + " text table couldn't be read", ex);
            return Collections.emptyMap();
        }
    }
}
