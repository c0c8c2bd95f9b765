/*
 * Tests TitleEmoji, which appends a saved emoji to a title and checks what may be saved. decorate
 * adds the emoji after a no-break space, and titleEnd finds where the title proper stops. clean
 * and allowed check the text, and text gives the empty string when the saved value is not allowed.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleEmojiTest {

    /**
     * TREE is one code point written as a surrogate pair, so it is two chars long.
     */
    private static final String TREE = "\uD83C\uDF84";

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appendsTheEmojiAsASuffixTheTitleEndsBefore() {
        Settings.TITLE_EMOJI.saveCommitted(TREE);
        SpannableStringBuilder title = new SpannableStringBuilder("Telegram");
        TitleEmoji.decorate(title);
        assertEquals("Telegram\u00A0" + TREE, title.toString());
        // The title ends at 8, the length of Telegram, before the no-break space and the emoji.
        assertEquals(8, TitleEmoji.titleEnd(title));
    }

    @Test
    public void cleansAndCountsCodePoints() {
        // A direction override goes without leaving a space; whitespace runs become one space.
        assertEquals("a b", TitleEmoji.clean("  a \t\u202E b  "));
        // The limit counts code points: 16 trees are 32 chars yet allowed, while a saved 17 is
        // refused, so text gives the empty string.
        assertTrue(TitleEmoji.allowed(TREE.repeat(16)));
        Settings.TITLE_EMOJI.saveCommitted(TREE.repeat(17));
        assertEquals("", TitleEmoji.text());
    }
}
