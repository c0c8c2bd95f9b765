/*
 * Rewrites names that use styled letters into plain lower-case ASCII letters while
 * SEARCH_STYLED_NAMES is on. fold is the gated entry point and plain does the rewrite. plain uses
 * firstStyled to find where copying must start and Letters.of to map each code point. Letters
 * builds its tables once, at class initialization, from NFKC normalization.
 */
package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.text.Normalizer;

public final class NameFold {

    static final String FOLDED = "name in styled letters searched as plain letters";

    /**
     * Lowest start in BLOCKS, so any char below it cannot fold and both scans skip it cheaply.
     */
    private static final int FIRST_STYLED = 0x02B0;

    private NameFold() {
    }

    @Nullable
    public static String fold(@Nullable String name, boolean fuzzy, boolean holdsAll) {
        HookStatus.invoked("Hide popular apps");
        // These exits happen before the setting is read, so such calls never touch Settings.
        if (name == null || holdsAll || !reachesStyled(name)) {
            return name;
        }
        try {
            if (!Utils.settingsReady() || !Settings.SEARCH_STYLED_NAMES.get()) {
                return name;
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "styled names switch", failure);
            return name;
        }
        try {
            String folded = plain(name);
            // Identity is enough: plain returns the same instance when nothing folds, and a new
            // string otherwise.
            if (folded != name) {
                HookStatus.counted("Hide popular apps", FOLDED);
            }
            return folded;
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "styled names", failure);
            return name;
        }
    }

    /**
     * Surrogate chars lie above FIRST_STYLED, so names with supplementary code points pass this
     * pre-check.
     */
    private static boolean reachesStyled(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) >= FIRST_STYLED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix before the first foldable code point is copied as is, and only folded letters are
     * lowered. A styled capital whose NFKC form is "A", followed by plain "BC", gives "aBC".
     */
    public static String plain(String name) {
        int first = firstStyled(name);
        if (first < 0) {
            return name;
        }
        // Each code point becomes one char or stays as it was, so the input length bounds the
        // output.
        StringBuilder built = new StringBuilder(name.length());
        built.append(name, 0, first);
        for (int i = first; i < name.length(); ) {
            int cp = name.codePointAt(i);
            char letter = Letters.of(cp);
            if (letter != 0) {
                built.append(letter);
            } else {
                built.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return built.toString();
    }

    private static int firstStyled(String name) {
        // Returns the char index of the first code point Letters.of maps, or -1. Styled code
        // points with no letter are stepped over by their full char count.
        for (int i = 0; i < name.length(); ) {
            if (name.charAt(i) < FIRST_STYLED) {
                i++;
                continue;
            }
            int cp = name.codePointAt(i);
            if (Letters.of(cp) != 0) {
                return i;
            }
            i += Character.charCount(cp);
        }
        return -1;
    }

    public static final class Letters {

        /**
         * Inclusive ranges in ascending order; of relies on that order to stop early.
         */
        private static final int[][] BLOCKS = {
                {0x02B0, 0x02E4},
                {0x1D2C, 0x1D6A},
                {0x2070, 0x209C},
                {0x2100, 0x214F},
                {0x24B6, 0x24E9},
                {0xFF21, 0xFF5A},
                {0x1D400, 0x1D6A5},
                {0x1F130, 0x1F149},
        };

        /**
         * One table per block, indexed by code point minus the block start; 0 means no fold.
         */
        private static final char[][] FOLDS = new char[BLOCKS.length][];

        // Each code point whose NFKC form is a single ASCII letter maps to that letter in lower case.
        static {
            for (int b = 0; b < BLOCKS.length; b++) {
                int first = BLOCKS[b][0];
                char[] folds = new char[BLOCKS[b][1] - first + 1];
                for (int cp = first; cp <= BLOCKS[b][1]; cp++) {
                    String norm = Normalizer.normalize(
                            new String(Character.toChars(cp)), Normalizer.Form.NFKC);
                    // A multi-char result, such as a code point left as a surrogate pair, is
                    // skipped and its entry stays 0.
                    if (norm.length() != 1) {
                        continue;
                    }
                    char c = norm.charAt(0);
                    if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                        folds[cp - first] = Character.toLowerCase(c);
                    }
                }
                FOLDS[b] = folds;
            }
        }

        private Letters() {
        }

        /**
         * Once the code point is below a block's start it cannot lie in a later block, so 0 is
         * returned at once.
         */
        public static char of(int codePoint) {
            for (int b = 0; b < BLOCKS.length; b++) {
                if (codePoint < BLOCKS[b][0]) {
                    return 0;
                }
                if (codePoint <= BLOCKS[b][1]) {
                    return FOLDS[b][codePoint - BLOCKS[b][0]];
                }
            }
            return 0;
        }
    }
}
