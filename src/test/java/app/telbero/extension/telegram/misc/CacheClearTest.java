/*
 * Tests CacheClear, which deletes one message's cached files and reports the space freed, and the
 * rules on which paths it may touch. setUp runs the work inline with no delay before the second
 * sweep. It also points the folder lookup at a tg folder in the app cache, with a pub folder
 * inside it as the public one, so deletes happen at once on temporary files.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.format.Formatter;

import app.telbero.extension.shared.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.lj;
import org.telegram.messenger.x5;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.vn;

@RunWith(RobolectricTestRunner.class)
public class CacheClearTest {

    private Application app;
    private File telegram;
    private File pub;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
        telegram = new File(app.getCacheDir(), "tg");
        pub = new File(app.getCacheDir(), "tg/pub");
        pub.mkdirs();
        // Runnable::run runs the queued work on the calling thread.
        CacheClear.work = Runnable::run;
        CacheClear.secondSweepMillis = 0;
        CacheClear.folders = new CacheClear.Folders() {
            @Override
            public List<File> telegram() {
                return List.of(telegram);
            }

            @Override
            public List<File> publicStorage() {
                return List.of(pub);
            }
        };
    }

    /**
     * A message whose S0 returns the given file name, with an empty TLRPC.Message as its owner.
     */
    private static lj message(String cachedName) {
        lj message = new lj() {
            @Override
            public String S0() {
                return cachedName;
            }
        };
        message.messageOwner = new TLRPC.Message();
        return message;
    }

    /**
     * Writes a file of the given size, filled with zero bytes.
     */
    private static File file(File folder, String name, int bytes) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    @Test
    public void theMessageMenuClearsTheCachedFilesAndReportsWhatItFreed() throws Exception {
        // 12.jpg (100 bytes) and its partial 12.temp (50 bytes) belong to the message and 13.jpg
        // (70 bytes) does not, so 150 bytes should be freed.
        File main = file(telegram, "12.jpg", 100);
        File partial = file(telegram, "12.temp", 50);
        File other = file(telegram, "13.jpg", 70);
        lj message = message("12.jpg");
        x5.q(0).I.add(message);
        List<Integer> items = new ArrayList<>();
        vn chat = SelectBetweenTest.withMenu(new vn(), items);

        // A message with no cached file gets no menu item, so the list holds CLEAR only once.
        MessageMenu.addItems(chat, message("14.jpg"));
        MessageMenu.addItems(chat, message);
        assertEquals(List.of(MessageMenu.CLEAR), items);
        // clicked takes CLEAR, and the toast is posted on the main looper, which idle runs.
        assertEquals(SelectBetween.TAKEN, MessageMenu.clicked(message, MessageMenu.CLEAR));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.exists());
        assertFalse(partial.exists());
        assertTrue(other.exists());
        assertEquals("Cleared " + Formatter.formatShortFileSize(app, 150), ShadowToast.getTextOfLatestToast());
        // The chat is told to draw the message again and the downloads list forgets it.
        assertTrue(message.K1);
        assertTrue(x5.q(0).I.isEmpty());
    }

    @Test
    public void saysSoWhenThereIsNothingToClear() {
        // No 14.jpg exists, so the toast reports nothing to clear.
        CacheClear.clear(app, message("14.jpg"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Nothing to clear", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyPathsStrictlyInsideATelegramFolderAndOutsidePublicOnesAreAllowed() throws Exception {
        List<File> telegramFolders = List.of(telegram);
        List<File> publicFolders = List.of(pub);
        // tg-pub starts with the same characters as tg but lies beside it, so its file must be
        // refused.
        File lookalike = new File(app.getCacheDir(), "tg-pub");
        lookalike.mkdirs();
        File outside = file(lookalike, "a", 1);
        File link = new File(telegram, "link");
        // A link inside tg pointing at the file beside it.
        Files.createSymbolicLink(link.toPath(), outside.toPath());

        assertTrue(CacheClear.allowed(file(telegram, "a", 1), telegramFolders, publicFolders));
        // The tg folder itself is refused because only paths strictly inside it pass, and pub's
        // files are refused although pub lies inside tg.
        assertFalse(CacheClear.allowed(telegram, telegramFolders, publicFolders));
        assertFalse(CacheClear.allowed(outside, telegramFolders, publicFolders));
        assertFalse(CacheClear.allowed(file(pub, "b", 1), telegramFolders, publicFolders));
        // A link is judged by where it points.
        assertFalse(CacheClear.allowed(link, telegramFolders, publicFolders));
    }

    @Test
    public void aNameThatCouldLeaveTheFoldersTriesOnlyThePhotoFile() {
        File photo = new File(telegram, "photo.jpg");

        // "../12.jpg" could climb out of the folders, so only the photo file is tried.
        assertEquals(List.of(photo), CacheClear.candidates("../12.jpg", photo, List.of(telegram)));
        // For "a.b.jpg" the first three tries are the name, the name without its last extension,
        // and that with ".enc" added.
        assertEquals(Arrays.asList(new File(telegram, "a.b.jpg"), new File(telegram, "a.b"), new File(telegram, "a.b.enc")),
                CacheClear.candidates("a.b.jpg", null, List.of(telegram)).subList(0, 3));
    }
}
