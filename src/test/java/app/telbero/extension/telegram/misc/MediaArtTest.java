/*
 * Checks how MessageMenu and MediaArt save a message's picture into the device's Pictures
 * collection: the embedded picture of an audio file, a video's cover photo, the choice of the
 * largest photo size, and the picture type read from its first bytes. The Art shadow serves
 * embedded pictures from a map keyed by file path. Each save test gives the shadow content
 * resolver an output stream for the first image row, and then reads the written bytes and the
 * insert and update values. setUp replaces MediaArt.work with Runnable::run, so work handed to it
 * runs on the calling thread; idling the main looper afterwards delivers the toasts that the tests
 * read.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;

import app.telbero.extension.shared.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.lj;
import org.telegram.messenger.w7;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.vn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaArtTest.Art.class)
public class MediaArtTest {

    /**
     * Robolectric's retriever reads no embedded pictures; like its own metadata, a picture is
     * registered for a path.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Art extends ShadowMediaMetadataRetriever {
        /**
         * Keyed by the exact string given to setDataSource. The map is static and this class never
         * clears it.
         */
        static final Map<String, byte[]> PICTURES = new HashMap<>();
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            // The super call keeps the shadow's own per-path metadata working; the path is then
            // stored so getEmbeddedPicture can look it up.
            super.setDataSource(path);
            this.path = path;
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            // Yields null for any path that has no entry in PICTURES.
            return PICTURES.get(path);
        }
    }

    /**
     * Written as the embedded picture and as the cover file and expected back byte for byte; the
     * last test also expects mime to map it to ".png".
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 7};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
        // Without this, the save could finish on another thread after the assertions had already
        // run.
        MediaArt.work = Runnable::run;
    }

    private static lj message(TLRPC.MessageMedia media) {
        return message(media, false);
    }

    /** A message, which the host takes for music when {@code music} is set. */
    private static lj message(TLRPC.MessageMedia media, boolean music) {
        // Anonymous subclass whose only change is J3, which returns the music flag.
        lj message = new lj() {
            @Override
            public boolean J3() {
                return music;
            }
        };
        // 42 reappears in the expected display name "album_art_42.png".
        message.id = 42;
        message.messageOwner = new TLRPC.Message();
        message.messageOwner.media = media;
        return message;
    }

    /**
     * A PhotoSize with only size set, the value that largest compares.
     */
    private static TLRPC.PhotoSize size(int bytes) {
        TLRPC.PhotoSize size = new TLRPC.PhotoSize();
        size.size = bytes;
        return size;
    }

    @Test
    public void theMessageMenuSavesTheEmbeddedCoverOfATrackToPictures() throws Exception {
        // The 64 zero bytes are never read as a picture; Art serves PNG for this path instead.
        File track = new File(app.getCacheDir(), "song.mp3");
        Files.write(track.toPath(), new byte[64]);
        Art.PICTURES.put(track.getPath(), PNG);
        lj message = message(new TLRPC.MessageMedia(), true);
        message.messageOwner.attachPath = track.getPath();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Row 1 of the external images collection is the URI the save is expected to open after
        // its insert, so the bytes it writes land in saved.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        List<Integer> items = new ArrayList<>();

        // withMenu collects the ids of the offered items into items; a music message with an
        // attachPath is offered SAVE_ART alone.
        MessageMenu.addItems(SelectBetweenTest.withMenu(new vn(), items), message);
        assertEquals(List.of(MessageMenu.SAVE_ART), items);
        MessageMenu.clicked(message, MessageMenu.SAVE_ART);
        // Runs whatever was posted to the main looper, including the toast read below.
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(PNG, saved.toByteArray());
        // The first insert names the file from the message id plus an extension taken from the
        // picture's bytes, and places it under Pictures/Telegram.
        ContentValues entry = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("album_art_42.png", entry.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("Pictures/Telegram", entry.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // Hidden while written, then shown.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.Images.Media.IS_PENDING));
        assertEquals("Album art saved to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessageMenuSavesAVideosCoverAndOffersNothingWithoutArt() throws Exception {
        TLRPC.MessageMedia media = new TLRPC.MessageMedia();
        media.video_cover = new TLRPC.Photo();
        TLRPC.PhotoSize cover = size(300);
        media.video_cover.sizes.add(cover);
        File file = new File(app.getCacheDir(), "cover.png");
        Files.write(file.toPath(), PNG);
        // A stub whose getPathToAttach returns the written file only for the cover size and null
        // for anything else. finally puts null back so later tests do not see the stub.
        w7.M[0] = new w7() {
            @Override
            public File getPathToAttach(TLObject attach, boolean forceCache) {
                return attach == cover ? file : null;
            }
        };
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        List<Integer> items = new ArrayList<>();
        vn chat = SelectBetweenTest.withMenu(new vn(), items);
        try {
            // A message with plain media and no cover adds nothing, so SAVE_COVER in items can
            // only come from the second call.
            MessageMenu.addItems(chat, message(new TLRPC.MessageMedia()));
            MessageMenu.addItems(chat, message(media));
            assertEquals(List.of(MessageMenu.SAVE_COVER), items);
            // Each kind is offered its own art by its kind, not by having a thumbnail.
            items.clear();
            // Each media has a thumbnail of size 90: the video type gets SAVE_COVER, the audio
            // message flagged as music gets SAVE_ART, and the PDF gets nothing.
            MessageMenu.addItems(chat, message(withThumb("video/mp4")));
            MessageMenu.addItems(chat, message(withThumb("audio/mpeg"), true));
            MessageMenu.addItems(chat, message(withThumb("application/pdf")));
            assertEquals(List.of(MessageMenu.SAVE_COVER, MessageMenu.SAVE_ART), items);
            // Clicking SAVE_COVER copies the file the stub returns for the cover into the
            // registered stream.
            MessageMenu.clicked(message(media), MessageMenu.SAVE_COVER);
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(PNG, saved.toByteArray());
        } finally {
            w7.M[0] = null;
        }
    }

    /**
     * Document media with the given MIME type and a single thumbnail of size 90.
     */
    private static TLRPC.MessageMedia withThumb(String type) {
        TLRPC.MessageMedia media = new TLRPC.MessageMedia();
        media.document = new TLRPC.Document();
        media.document.mime_type = type;
        media.document.thumbs.add(size(90));
        return media;
    }

    @Test
    public void aTrackWithNoArtAnywhereIsSaidToHaveNone() {
        // This message has no attachPath, no music flag and no picture in PICTURES, so saveMusic
        // ends with the no-art toast.
        MediaArt.saveMusic(app, message(new TLRPC.MessageMedia()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No album art to save", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoPrefersItsCoverAndSaysWhenTheCoverHasNotArrived() {
        TLRPC.MessageMedia media = new TLRPC.MessageMedia();
        media.document = new TLRPC.Document();
        media.document.thumbs.add(size(900));
        media.video_cover = new TLRPC.Photo();
        TLRPC.PhotoSize cover = size(300);
        media.video_cover.sizes.add(cover);
        lj message = message(media);
        // Set to 0 before saving; the save then ends with the cover-not-available toast.
        MediaArt.waitMillis = 0;

        // The cover size of 300 is picked over the document thumbnail of 900 and cover is set to
        // true, so the cover wins even though it is smaller.
        MediaArt.Pick pick = MediaArt.videoPick(message);
        MediaArt.saveVideo(app, message);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pick.cover);
        assertSame(cover, pick.size);
        assertEquals("Cover isn't available yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void largestSkipsEmptyEntriesAndKeepsTheEarlierOfATie() {
        // The size-0 entry is skipped, the first of the two size-5 entries wins the tie, and the
        // string is ignored. A list holding only a size 0 gives null, and so does a null list.
        TLRPC.PhotoSize first = size(5);
        ArrayList<Object> sizes = new ArrayList<>(List.of(size(0), first, size(5), "not a size"));

        assertSame(first, MediaArt.largest(sizes));
        assertNull(MediaArt.largest(new ArrayList<>(List.of(size(0)))));
        assertNull(MediaArt.largest(null));
    }

    @Test
    public void theKindOfPictureComesFromItsSignature() {
        // Fed to mime, and the result fed to extension, which is expected to give ".webp".
        byte[] webp = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'E', 'B', 'P', 0};

        assertEquals(".png", MediaArt.extension(MediaArt.mime(PNG)));
        assertEquals(".webp", MediaArt.extension(MediaArt.mime(webp)));
        // Too short to be sure of a PNG: taken as JPEG.
        assertEquals("image/jpeg", MediaArt.mime(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
    }
}
