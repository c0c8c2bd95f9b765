/*
 * Covers DnsNameComparator and ImageFileCallback. The callback is built from a mode, an int, an id
 * and a listener. onImageReady hands the listener an ImageResult and queues a save task on
 * AccountInstance.storageQueue. The tests read that shared queue directly, so it is cleared before
 * each test.
 */
package org.telegram.tgnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.PatternSaveTask;
import org.telegram.messenger.StorageTask;

import patterns.ImageResult;
import patterns.ListDrawable;

@RunWith(RobolectricTestRunner.class)
public class TgnetFragmentsTest {
    /**
     * Collects what each callback hands its listener; JUnit makes a new test instance for each
     * test, so the list starts empty every time.
     */
    private final List<ImageResult> results = new ArrayList<>();
    private final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    @Before
    public void clearQueue() {
        AccountInstance.storageQueue.tasks.clear();
    }

    /**
     * The image holder's drawable always wraps the shared one-pixel bitmap, so a callback that
     * finds no holder bitmap can still fall back to it.
     */
    private ImageReceiver receiver(Bitmap bmp, ListDrawable thumb) {
        ImageReceiver r = new ImageReceiver();
        r.imageHolder = new ImageReceiver.ImageHolder();
        r.imageHolder.bitmap = bmp;
        r.imageHolder.drawable = new BitmapDrawable(null, bitmap);
        r.thumbHolder = new ImageReceiver.ImageHolder();
        r.thumbHolder.drawable = thumb;
        return r;
    }

    @Test
    public void dnsNameComparatorSortsNamesForEveryKind() {
        List<String> names = new ArrayList<>(Arrays.asList("b.example", "a.example"));
        // Kind 0 sorts names in ascending order, and an odd kind such as -3 still orders "b" after
        // "a".
        names.sort(new DnsNameComparator(0));
        assertEquals("a.example", names.get(0));
        assertTrue(new DnsNameComparator(-3).compare("b", "a") > 0);
    }

    @Test
    public void patternModeTellsListenerThenQueuesPatternFile() {
        ListDrawable thumb = new ListDrawable();
        thumb.items.add("p");
        // In mode 1 the listener first gets the thumb's list as the pattern; then a
        // PatternSaveTask named from id 42 is queued, carrying the same list and bitmap.
        new ImageFileCallback(1, 0, 42L, r -> results.add((ImageResult) r)).onImageReady(receiver(bitmap, thumb), true, false, false);
        assertSame(thumb.items, results.get(0).pattern);
        assertEquals(1, results.get(0).mode);
        PatternSaveTask task = (PatternSaveTask) AccountInstance.storageQueue.tasks.get(0);
        assertEquals("pattern_42.pgm.gz", task.file.getName());
        assertSame(thumb.items, task.pattern);
        assertSame(bitmap, task.bitmap);
    }

    @Test
    public void imageModeFallsBackToDrawableBitmap() {
        // In mode 0 with no holder bitmap, the result has no pattern and the queued StorageTask
        // takes its bitmap from the image drawable.
        new ImageFileCallback(0, 0, 7L, r -> results.add((ImageResult) r)).onImageReady(receiver(null, null), true, false, false);
        assertNull(results.get(0).pattern);
        StorageTask task = (StorageTask) AccountInstance.storageQueue.tasks.get(0);
        assertEquals(23, task.kind);
        assertSame(bitmap, task.bitmap);
    }

    @Test
    public void failedLoadOrOtherModeSavesNothing() {
        // When the second argument is false, no listener is called.
        new ImageFileCallback(0, 0, 7L, r -> results.add((ImageResult) r)).onImageReady(receiver(bitmap, null), false, false, false);
        assertTrue(results.isEmpty());
        // Mode 2 reports to the listener but queues no task.
        new ImageFileCallback(2, 0, 7L, r -> results.add((ImageResult) r)).onImageReady(receiver(bitmap, null), true, false, false);
        assertEquals(1, results.size());
        assertTrue(AccountInstance.storageQueue.tasks.isEmpty());
    }
}
