/*
 * Checks the text rules StorageFolder applies to a folder name: cleanName tidies whitespace, and
 * allowedName accepts or refuses the result.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Name rules for the storage folder. */
@RunWith(RobolectricTestRunner.class)
public class StorageFolderTest {

    @Test
    public void cleanedNamesFollowTheFolderRules() {
        // The ends are trimmed, and an inner run of spaces with a tab becomes one space.
        assertEquals("My files", StorageFolder.cleanName("  My \t files "));
        // The empty name is accepted; each of the names below is refused: one with a leading
        // space, one with a slash, "..", android, one with a right-to-left override and one of 256
        // characters.
        assertTrue(StorageFolder.allowedName(""));
        assertTrue(StorageFolder.allowedName("Telegram Saves"));
        assertFalse(StorageFolder.allowedName(" x"));
        assertFalse(StorageFolder.allowedName("a/b"));
        assertFalse(StorageFolder.allowedName(".."));
        assertFalse(StorageFolder.allowedName("android"));
        assertFalse(StorageFolder.allowedName("a\u202Eb"));
        assertFalse(StorageFolder.allowedName("x".repeat(256)));
    }
}
