/*
 * Tests TranslateTarget, which keeps a translation language picked from a table of codes. chosen
 * returns the saved TRANSLATE_TARGET only when it is a code from that table. The name helpers ask
 * the platform's locales before falling back to the table.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslateTargetTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void chosenIsASavedTableCode() {
        // Nothing saved gives null; pt-PT is in the table and comes back, while xx is not and
        // gives null again.
        assertNull(TranslateTarget.chosen());
        Settings.TRANSLATE_TARGET.saveCommitted("pt-PT");
        assertEquals("pt-PT", TranslateTarget.chosen());
        Settings.TRANSLATE_TARGET.saveCommitted("xx");
        assertNull(TranslateTarget.chosen());
        assertTrue(TranslateTarget.allowed(""));
        assertFalse(TranslateTarget.allowed("xx"));
    }

    @Test
    public void namesComeFromTheLocalesThenTheTable() {
        // de and pt-PT are named through the locales, in their own language or in English, while
        // bts falls back to the table.
        assertEquals("Deutsch", TranslateTarget.nativeName("de"));
        assertEquals("Portuguese (Portugal)", TranslateTarget.nameIn("pt-PT", Locale.ENGLISH));
        assertEquals("Batak Simalungun", TranslateTarget.nativeName("bts"));
    }
}
