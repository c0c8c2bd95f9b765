/*
 * Checks how GalleryFolder rewrites Telegram's media folders under the gallery folder setting. It
 * handles both the relative_path value put into ContentValues and a File path given to older().
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryFolderTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void movesTelegramFoldersUnderDcimWhenChosen() {
        Settings.GALLERY_FOLDER.saveCommitted(GalleryFolder.DCIM_APART);
        ContentValues values = new ContentValues();
        // Under DCIM_APART, Pictures/Telegram/ becomes DCIM/Telegram/Photos/, and older() turns
        // Movies/Telegram into DCIM/Telegram/Videos.
        GalleryFolder.put(values, "relative_path", "Pictures/Telegram/");
        assertEquals("DCIM/Telegram/Photos/", values.getAsString("relative_path"));
        assertEquals(new File("/s/DCIM/Telegram/Videos"), GalleryFolder.older(new File("/s/Movies/Telegram")));
    }

    @Test
    public void leavesOtherPathsAndUnknownChoices() {
        File pictures = new File("/s/Pictures/Telegram");
        // A path that older() does not rewrite comes back as the same File object.
        assertSame(pictures, GalleryFolder.older(pictures));
        Settings.GALLERY_FOLDER.saveCommitted(GalleryFolder.DCIM);
        // Under DCIM, a path without its trailing slash, a key other than relative_path, and an
        // unknown choice all leave the value unchanged.
        assertEquals("Pictures/Telegram", GalleryFolder.folder("relative_path", "Pictures/Telegram"));
        assertEquals("Movies/Telegram/", GalleryFolder.folder("_data", "Movies/Telegram/"));
        Settings.GALLERY_FOLDER.saveCommitted("sdcard");
        assertEquals("Movies/Telegram/", GalleryFolder.folder("relative_path", "Movies/Telegram/"));
    }
}
