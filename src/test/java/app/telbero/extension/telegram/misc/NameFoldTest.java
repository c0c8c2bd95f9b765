/*
 * Checks NameFold: fold returns the very same string unless SEARCH_STYLED_NAMES is on and its
 * third argument is false, in which case styled letters become plain lower-case ones; plain folds
 * letters that have a one-letter compatibility form and leaves other characters in place.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NameFoldTest {

    /** "John" in mathematical bold letters. */
    private static final String BOLD_JOHN = "\uD835\uDC09\uD835\uDC28\uD835\uDC21\uD835\uDC27";

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void foldsBoldNameWhileOn() {
        // Before the switch is saved, fold returns the same instance. With the switch on it
        // returns "john", and with true as the third argument it again returns the input instance.
        assertSame(BOLD_JOHN, NameFold.fold(BOLD_JOHN, false, false));
        Settings.SEARCH_STYLED_NAMES.saveCommitted(true);
        assertEquals("john", NameFold.fold(BOLD_JOHN, false, false));
        assertSame(BOLD_JOHN, NameFold.fold(BOLD_JOHN, false, true));
    }

    @Test
    public void keepsWhatHasNoSingleLetterForm() {
        // Fullwidth and circled letters fold; an emoji and U+2100 (NFKC "a/c") stay whole.
        assertEquals("jane \uD83D\uDE00 \u2100 a", NameFold.plain("\uFF2A\uFF41\uFF4E\uFF45 \uD83D\uDE00 \u2100 \u24B6"));
    }
}
