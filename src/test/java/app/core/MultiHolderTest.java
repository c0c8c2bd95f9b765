/*
 * Robolectric tests for MultiHolder, whose constructors set it up for unrelated jobs: range max
 * and min over a long array, a named-parameter toString, a trimmed title from an input field, a
 * saturation label, an id-to-entry map, cached error-code answers and backend-factory lookup from
 * service metadata. Each test builds a holder through the constructor for one job and checks only
 * that job's methods. Some tests read the shared first and second fields directly to see the state
 * behind them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.TitleInputState;
import org.telegram.ui.EntryState;
import org.telegram.ui.SaturationEditor;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderTest {
    /**
     * The Robolectric application, used to build views and to reach the shadowed package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void segmentTreeAnswersEveryRangeLikeAScan() {
        long[] values = new long[41];
        // Seed 7 makes the values, and so any failing range, the same on every run.
        Random random = new Random(7);
        for (int i = 0; i < values.length; i++) {
            // Below zero and past the int range, as a query's answer may be.
            values[i] = random.nextLong();
        }
        MultiHolder tree = new MultiHolder(values);
        // Every start..end pair is checked, 41*42/2 = 861 ranges, against a running max and min
        // kept by the inner loop, so each query is compared with a plain scan.
        for (int start = 0; start < values.length; start++) {
            // Starting at the opposite extremes lets the first element always replace them.
            long max = Long.MIN_VALUE;
            long min = Long.MAX_VALUE;
            for (int end = start; end < values.length; end++) {
                max = Math.max(max, values[end]);
                min = Math.min(min, values[end]);
                // The message names the failing range, for example "3..17".
                assertEquals(start + ".." + end, max, tree.rangeMax(start, end));
                assertEquals(start + ".." + end, min, tree.rangeMin(start, end));
            }
        }
    }

    @Test
    public void smallArraysAreScannedWithClampedBounds() {
        // With three elements first stays null, so the holder has no tree to use; the bounds -5
        // and 100 are clamped to 0..2, which gives max 9 and min -2.
        MultiHolder small = new MultiHolder(new long[]{4, -2, 9});
        assertNull(small.first);
        assertEquals(9, small.rangeMax(-5, 100));
        assertEquals(-2, small.rangeMin(-5, 100));
        // An empty range (start 2 after end 1) yields each fold's starting value: Long.MIN_VALUE
        // for max and Long.MAX_VALUE for min.
        assertEquals(Long.MIN_VALUE, small.rangeMax(2, 1));
        assertEquals(Long.MAX_VALUE, small.rangeMin(2, 1));
    }

    @Test
    public void toStringListsParamsOrBounds() {
        // The cast to Object picks the params constructor, and the output is headed by the
        // StringBuilder's simple class name. addParam takes the value first and the name second;
        // pairs print in the order added, and a null value prints as null.
        MultiHolder params = new MultiHolder((Object) new StringBuilder());
        params.addParam(1, "a");
        params.addParam(null, "b");
        assertEquals("StringBuilder{a=1, b=null}", params.toString());
        // The int constructor prints only its first two arguments, as lower and upper.
        assertEquals("Bounds{lower=2 upper=5}", new MultiHolder(2, 5, false, 25).toString());
    }

    @Test
    public void titleIsTrimmedCutAndEmptyOnlyWhenAllowed() {
        EditTextBoldCursor input = new EditTextBoldCursor(context);
        TitleInputState state = new TitleInputState();
        MultiHolder holder = new MultiHolder(input, state, false, 3);
        // The text is trimmed and then cut to 16 characters, so the 21 letters a..u become a..p.
        input.setText("  abcdefghijklmnopqrstu  ");
        assertEquals("abcdefghijklmnop", holder.getTitle(0));
        // Blank text trims to empty, which reads as null unless the state's allowEmpty is set;
        // then it reads as an empty string.
        input.setText("   ");
        assertNull(holder.getTitle(0));
        state.allowEmpty = true;
        assertEquals("", holder.getTitle(0));
    }

    @Test
    public void saturationLabelShowsFiveTimesTheValue() {
        TextView label = new TextView(context);
        // The editor's static saturation takes the raw 0.2, and the label shows five times that,
        // 1.0.
        new MultiHolder(label, new SaturationEditor(), false, 4).onValueChanged(true, 0.2f);
        assertEquals(0.2f, SaturationEditor.saturation, 0f);
        assertEquals("Saturation 1.0", label.getText().toString());
    }

    @Test
    public void entriesAreMappedByPositiveIdAndCreatedOnlyOnRequest() {
        // The no-argument holder keeps an id-to-id SparseIntArray in second; 5 has no mapping yet,
        // so even a create request returns null.
        MultiHolder holder = new MultiHolder();
        assertNull(holder.getOrCreateEntry(5, 1L, true));
        ((android.util.SparseIntArray) holder.second).put(5, -3);
        // 5 is now mapped, but create is false, so nothing is made.
        assertNull(holder.getOrCreateEntry(5, 1L, false));
        EntryState created = holder.getOrCreateEntry(5, 1L, true);
        // Lookups by 5 or by its mapped -3 reach the same entry, but only with the long it was
        // created with (1L); 2L finds nothing.
        assertSame(created, holder.getOrCreateEntry(-3, 1L, false));
        assertNull(holder.getOrCreateEntry(-3, 2L, false));
    }

    @Test
    public void errorCodesAreCachedAndLargerZeroCodesShortCut() {
        List<Integer> asked = new ArrayList<>();
        // The stub records each code it is asked about and answers 0 for 10 and 7 for anything
        // else.
        m6.e client = new m6.e() {
            @Override
            public int d(Context c, int errorCode) {
                asked.add(errorCode);
                return errorCode == 10 ? 0 : 7;
            }
        };
        MultiHolder holder = new MultiHolder(client);
        // A disconnected api returns 0 without asking the client, and its code 3 is not cached.
        assertEquals(0, holder.resolveErrorCode(context, api(false, 3)));
        assertEquals(0, holder.resolveErrorCode(context, api(true, 10)));
        // Once 10 is cached as 0, the smaller code 4 returns 0 without asking the client, both
        // times.
        assertEquals(0, holder.resolveErrorCode(context, api(true, 4)));
        assertEquals(0, holder.resolveErrorCode(context, api(true, 4)));
        // 12 is above the cached zero code, so the client is asked and its 7 comes back.
        assertEquals(7, holder.resolveErrorCode(context, api(true, 12)));
        // Only 10 and 12 reached the client: the disconnected 3 and both 4s never did.
        assertEquals(List.of(10, 12), asked);
        // -1 means nothing is cached for the code.
        assertEquals(-1, holder.getCachedErrorCode(3));
    }

    /**
     * Builds an api whose c() reports the connected flag and whose e() reports the code.
     */
    private static com.google.android.gms.common.api.c_2 api(boolean connected, int code) {
        return new com.google.android.gms.common.api.c_2() {
            @Override
            public boolean c() {
                return connected;
            }

            @Override
            public int e() {
                return code;
            }
        };
    }

    @Test
    public void backendNamesComeFromCommaListsInServiceMetadata() {
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = TransportBackendDiscovery.class.getName();
        service.metaData = new Bundle();
        // Keys with the backend: prefix name a factory class, and the value is a comma list. Items
        // are trimmed and the empty item after the trailing comma is dropped, so cct and x both
        // map to CctBackendFactory.
        service.metaData.putString("backend:" + CctBackendFactory.class.getName(), "cct, x,");
        service.metaData.putString("other:y", "y");
        shadowOf(context.getPackageManager()).addOrUpdateService(service);
        MultiHolder registry = new MultiHolder(context);
        assertTrue(registry.findBackendFactory("cct") instanceof CctBackendFactory);
        assertTrue(registry.findBackendFactory("x") instanceof CctBackendFactory);
        // y sits under a key without the backend: prefix, and no empty name is registered.
        assertNull(registry.findBackendFactory("y"));
        assertNull(registry.findBackendFactory(""));
        // The map kept in second holds exactly the two names cct and x.
        assertEquals(2, ((java.util.Map<?, ?>) registry.second).size());
    }
}
