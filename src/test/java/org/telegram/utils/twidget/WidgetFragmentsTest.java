/*
 * Tests small widget helpers. BlendModes sets a Paint's blend mode from a table index counted from
 * 1, and WidgetPickerAdapter formats picker values. TaggedDelegate takes a type code first and the
 * collaborators it acts on after it; these tests cover routing results to two callbacks, checking
 * short text and number input, sending shared text to chosen dialogs, toggling a gift selection
 * and an empty id list.
 */
package org.telegram.utils.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import gifts.GiftCraftSheet;
import gifts.NumberInputSheet;
import gifts.ShortTextInput;
import inputs.NumberEditText;
import privacy.ConfirmButton;
import share.ShareController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.DialogEntry;
import org.telegram.messenger.SendMessageParams;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.GiftListItem;
import org.telegram.ui.DialogsSelectFragment;
import org.telegram.ui.GiftSelectCell;

import premium.OptionCallback;

@RunWith(RobolectricTestRunner.class)
public class WidgetFragmentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void blendModeIsLookedUpByIndexFromOne() {
        Paint paint = new Paint();
        // Index 2 maps to SRC_OUT and the last index to LUMINOSITY.
        BlendModes.applyBlendMode(2, paint);
        assertEquals(BlendMode.SRC_OUT, paint.getBlendMode());
        BlendModes.applyBlendMode(BlendModes.blendModes.length - 1, paint);
        assertEquals(BlendMode.LUMINOSITY, paint.getBlendMode());
        // Each of 0, -1 and the table length clears the blend mode even right after a valid one
        // was set, so out-of-range input resets the paint rather than keeping the old mode.
        for (int outside : new int[]{0, -1, BlendModes.blendModes.length}) {
            BlendModes.applyBlendMode(2, paint);
            BlendModes.applyBlendMode(outside, paint);
            assertNull(paint.getBlendMode());
        }
    }

    @Test
    public void pickerFormatsPlainForType26AndFiveMinuteStepsOtherwise() {
        // Type 26 prints the value as is; types 0 and 7 multiply by five and pad to two digits, so
        // 3 gives 15 and 1 gives 05.
        assertEquals("3", new WidgetPickerAdapter(26).format(3));
        assertEquals("15", new WidgetPickerAdapter(0).format(3));
        assertEquals("05", new WidgetPickerAdapter(7).format(1));
    }

    @Test
    public void resultOneGoesFirstThreeIsDroppedOthersGoSecond() {
        List<String> calls = new ArrayList<>();
        OptionCallback first = o -> calls.add("first");
        OptionCallback second = o -> calls.add("second");
        // With type 3 the results 1, 3, 0, 2 produce first, second, second: result 1 reaches the
        // first callback, 3 reaches neither and 0 and 2 reach the second.
        TaggedDelegate delegate = new TaggedDelegate(3, first, second);
        for (int result : new int[]{1, 3, 0, 2}) {
            delegate.onResult(result);
        }
        assertEquals(Arrays.asList("first", "second", "second"), calls);
    }

    @Test
    public void shortTextAcceptsOneToTwelveCharactersUntrimmed() {
        ShortTextInput input = new ShortTextInput(context);
        List<Object> accepted = new ArrayList<>();
        // Type 10 passes on text of 1 to 12 characters without trimming: the empty string and the
        // 13-character text are refused, and the 12-character text keeps its spaces.
        TaggedDelegate delegate = new TaggedDelegate(10, input, (org.telegram.messenger.ImageResultListener) accepted::add);
        for (String text : new String[]{"", "  twelve ch ", "thirteen char"}) {
            input.setText(text);
            delegate.onClick(new ActionBarLayout(), 0);
        }
        assertEquals(Collections.singletonList("  twelve ch "), accepted);
    }

    @Test
    public void numberInputTakesTrimmedIntegersOnly() {
        NumberInputSheet sheet = new NumberInputSheet();
        NumberEditText input = new NumberEditText(context);
        // Type 9 trims before parsing, so " 42 " becomes 42; 99999999999 is beyond the int range
        // and the second click leaves 42 on the sheet and its picker.
        TaggedDelegate delegate = new TaggedDelegate(9, sheet, input);
        input.setText(" 42 ");
        delegate.onClick(new ActionBarLayout(), 0);
        input.setText("99999999999");
        delegate.onClick(new ActionBarLayout(), 0);
        assertEquals(42, sheet.number);
        assertEquals(42, sheet.numberPicker.value);
    }

    @Test
    public void sharedTextGoesToEverySelectedDialog() {
        ShareController controller = new ShareController();
        controller.accountInstance = new AccountInstance(0);
        ArrayList<DialogEntry> dialogs = new ArrayList<>();
        for (long id : new long[]{5, -7}) {
            DialogEntry entry = new DialogEntry();
            entry.dialogId = id;
            dialogs.add(entry);
        }
        // With a ShareController and a text, one message goes to each selected dialog in list
        // order, negative ids included, and the call returns true.
        assertTrue(new TaggedDelegate(0, controller, "hi").onDialogsSelected(new DialogsSelectFragment(), dialogs, null, false, false, 0, 0, null));
        List<SendMessageParams> sent = controller.accountInstance.getSendMessagesHelper().sent;
        assertEquals(2, sent.size());
        assertEquals(5, sent.get(0).peer);
        assertEquals(-7, sent.get(1).peer);
        assertEquals("hi", sent.get(1).message);
    }

    @Test
    public void tappingTheSelectedGiftClearsSelectionAndChecks() {
        GiftCraftSheet sheet = new GiftCraftSheet();
        ConfirmButton confirm = new ConfirmButton();
        FrameLayout parent = new FrameLayout(context);
        GiftSelectCell other = new GiftSelectCell(context);
        other.giftId = 8;
        View tapped = new View(context);
        parent.addView(other);
        parent.addView(tapped);
        TL_stars.SavedStarGift saved = new TL_stars.SavedStarGift();
        saved.gift = new TL_stars.StarGift();
        saved.gift.id = 8;
        GiftListItem item = new GiftListItem();
        item.object = saved;
        // The sibling cell whose giftId matches the tapped gift gets checked; the tapped view
        // itself is a plain View.
        TaggedDelegate delegate = new TaggedDelegate(0, sheet, confirm);
        // The first tap selects gift 8 and enables the confirm button.
        delegate.run(item, tapped, 0, null, null);
        assertEquals(8, sheet.selectedGiftId);
        assertTrue(confirm.enabled);
        assertTrue(other.checked);
        // A second tap on the same gift resets the selection to 0, disables the button and
        // unchecks the cell.
        delegate.run(item, tapped, 0, null, null);
        assertEquals(0, sheet.selectedGiftId);
        assertFalse(confirm.enabled);
        assertFalse(other.checked);
    }

    @Test
    public void emptyIdSetDeletesNothing() {
        t5.e store = new t5.e();
        store.c = new u5.g_2();
        // Type 15 with an empty id list returns null from k().
        assertNull(new TaggedDelegate(15, store, Collections.<Long>emptyList()).k());
    }
}
