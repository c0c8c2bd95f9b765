/*
 * Tests BotInlineKeyboard, which lays out bot buttons into BotKeyboardView and handles touches on
 * them. layoutButtons turns rows of ButtonInfo into KeyboardButton entries with fractional
 * positions, edge flags and separators, and marks bot invite links. handleTouch presses a button
 * on down and, on up, dispatches it to the view's listener, unless the button is locked or the
 * chat is read-only. The view helper supplies the paint, the widths and a listener that records
 * each pressed button in order.
 */
package org.telegram.ui.Cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ButtonInfo;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.InlineButtonInfo;
import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_keyboard;

import layout.ButtonLayout;

@RunWith(RobolectricTestRunner.class)
public class BotInlineKeyboardTest {
    private final List<Object> pressed = new ArrayList<>();

    private BotKeyboardView view() {
        BotKeyboardView view = new BotKeyboardView(RuntimeEnvironment.getApplication());
        view.paints.put("paintChatBotButton", new TextPaint());
        view.minWidth = 309;
        // The layout test's fractions are taken against this width of 300.
        view.widthForButtons = 300;
        view.chat = new ChatObject();
        // Both callbacks record into pressed, so tests can check which object each tap sends and
        // how many were sent.
        view.listener = new BotKeyboardDelegate() {
            @Override
            public void onKeyboardButton(BotKeyboardView v, KeyboardButtonInfo button) {
                pressed.add(button);
            }

            @Override
            public void onInlineButton(BotKeyboardView v, TLObject button) {
                pressed.add(button);
            }
        };
        return view;
    }

    private static InlineButtonInfo url(String url) {
        TL_keyboard.TL_inlineButtonTypeUrl button = new TL_keyboard.TL_inlineButtonTypeUrl();
        button.url = url;
        InlineButtonInfo info = new InlineButtonInfo();
        info.button = button;
        info.text = "b";
        return info;
    }

    /**
     * Every layout here uses a row height of 56; each set bit of separators asks for a separator.
     */
    private static BotInlineKeyboard laidOut(BotKeyboardView view, int separators, ButtonInfo[]... rows) {
        ButtonLayout layout = new ButtonLayout();
        layout.rows = rows;
        layout.separatorMask = separators;
        BotInlineKeyboard keyboard = new BotInlineKeyboard(view);
        keyboard.layoutButtons(view.chat, layout, 56, false);
        return keyboard;
    }

    @Test
    public void layoutSplitsRowsIntoFractionsWithEdgeFlags() {
        BotKeyboardView view = view();
        // One row of two buttons, with separator bit 1 set.
        laidOut(view, 1, new ButtonInfo[]{url("https://a"), url("https://b")});
        KeyboardButton first = (KeyboardButton) view.buttons.get(0);
        KeyboardButton second = (KeyboardButton) view.buttons.get(1);
        KeyboardButton separator = (KeyboardButton) view.buttons.get(2);
        // 300 wide, a 5px gap: two buttons of 147 at 0 and 152.
        assertEquals(147f / 300, first.width, 1e-6f);
        assertEquals(152f / 300, second.left, 1e-6f);
        // Bit 1 marks the first button and bit 2 the second; both buttons carry 4 and 8.
        assertEquals(1 | 4 | 8, first.flags);
        assertEquals(2 | 4 | 8, second.flags);
        assertTrue(separator.isSeparator);
        assertEquals(49, separator.top);
        // buttonsBottom is 48 plus the 1px separator plus the 56 row height, which is 105.
        assertEquals(48 + 1 + 56, view.buttonsBottom);
        assertEquals(299, view.maxWidth);
    }

    @Test
    public void botLinksWithStartgroupOnTelegramHostsAreInvites() {
        BotKeyboardView view = view();
        view.chat.fromBot = true;
        laidOut(view, 0, new ButtonInfo[]{url("https://t.me/bot?startgroup=1"), url("https://example.com/?startgroup=1")},
                new ButtonInfo[]{url("tg://resolve?domain=bot&startgroup=1"), url("https://t.me/bot")});
        boolean[] expected = {true, false, true, false};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("button " + i, expected[i], ((KeyboardButton) view.buttons.get(i)).isInviteLink);
        }
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void tapOnButtonDispatchesItUnlessLocked() {
        BotKeyboardView view = view();
        InlineButtonInfo info = url("https://a");
        KeyboardButtonInfo paid = new KeyboardButtonInfo();
        paid.text = "k";
        BotInlineKeyboard keyboard = laidOut(view, 0, new ButtonInfo[]{info, paid});

        // Buttons start 7px in; a tap at 20,10 is inside the first one.
        assertTrue(keyboard.handleTouch(touch(MotionEvent.ACTION_DOWN, 20, 10)));
        // A down inside a button is consumed and marks it as pressed.
        assertEquals(0, view.pressedIndex);
        // The up is not consumed, but it sends the button's TL object to the listener and clears
        // the press.
        assertFalse(keyboard.handleTouch(touch(MotionEvent.ACTION_UP, 20, 10)));
        assertSame(info.button, pressed.get(0));
        assertEquals(-1, view.pressedIndex);

        // A down at x=5 lies left of the 7px start and hits no button.
        assertFalse(keyboard.handleTouch(touch(MotionEvent.ACTION_DOWN, 5, 10)));

        ((KeyboardButton) view.buttons.get(1)).isLocked = true;
        keyboard.handleTouch(touch(MotionEvent.ACTION_DOWN, 200, 10));
        keyboard.handleTouch(touch(MotionEvent.ACTION_UP, 200, 10));
        // The locked second button dispatched nothing, so only the first tap is recorded.
        assertEquals(1, pressed.size());

        // In a read-only chat the tap only tells so.
        view.chat.isReadOnly = true;
        keyboard.handleTouch(touch(MotionEvent.ACTION_DOWN, 20, 10));
        keyboard.handleTouch(touch(MotionEvent.ACTION_UP, 20, 10));
        assertEquals(1, pressed.size());
        // Nothing is dispatched, and a toast shows the message instead.
        assertEquals("Buttons cannot be used in this chat.", ShadowToast.getTextOfLatestToast());

        // A full-width keyboard is drawn 1px in, and a tap is tested where it is drawn.
        view.fullWidth = true;
        // x=3 lies left of the usual 7px start, so this down is consumed only because of the
        // full-width offset.
        assertTrue(keyboard.handleTouch(touch(MotionEvent.ACTION_DOWN, 3, 10)));
    }
}
