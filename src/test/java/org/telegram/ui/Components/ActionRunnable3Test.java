/*
 * Drives ActionRunnable3, whose first constructor argument selects what run does with its target
 * and list. With code 28 it merges member entries into a MembersList, with 25 it collapses the
 * chips of a ChipLayout that are missing from a new list, and with 5 it hands a result list to a
 * StickerSearchController. Each test fills the target's public fields by hand, runs the runnable
 * and checks the fields it changed.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnable3Test {

    private static TLRPC.User user(long id) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        return user;
    }

    private static TLRPC.Chat chat(long id) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = id;
        return chat;
    }

    @Test
    public void newMembersMergeByPeerIdWithChatsAndUsersKeptApart() {
        MembersList list = new MembersList();
        MemberEntry existing = new MemberEntry(user(42), 1);
        list.members.add(existing);
        ArrayList[] told = new ArrayList[1];
        list.listener = entries -> told[0] = entries;
        MemberEntry chat42 = new MemberEntry(chat(42), 5);
        MemberEntry user7 = new MemberEntry(user(7), 2);
        MemberEntry user7Again = new MemberEntry(user(7), 3);
        ArrayList batch = new ArrayList(Arrays.asList(chat42, new MemberEntry(user(42), 0), user7, user7Again));

        // Chat 42 is added even though user 42 is already present, so here a chat and a user with
        // the same id stay separate. The second user 42 and the second user 7 are dropped, and the
        // kept entry ends with the larger count seen: 1 over 0, and 3 over 2.
        new ActionRunnable3(28, list, batch).run();

        assertEquals(Arrays.asList(existing, chat42, user7), list.members);
        assertEquals(1, existing.count);
        assertEquals(3, user7.count);
        // loadedEntries takes the whole batch of four, duplicates included, and the listener
        // receives the same list object.
        assertEquals(4, list.loadedEntries.size());
        assertSame(batch, told[0]);
    }

    private static ChipItem chip(ChipLayout parent, int type, float left, float right) {
        ChipItem chip = new ChipItem(type);
        chip.type = type;
        chip.parent = parent;
        chip.bounds.set(left, 0, right, 30);
        parent.chips.add(chip);
        return chip;
    }

    @Test
    public void removedChipsCollapseTowardTheirEdgeOrCenter() {
        ChipLayout layout = new ChipLayout();
        layout.measuredWidth = 400;
        layout.sidePadding = 10;
        layout.alignMode = 1;
        layout.chipCount = 4;
        ChipItem middle = chip(layout, 1, 100, 160);
        ChipItem left = chip(layout, 3, 10.5f, 60);
        ChipItem right = chip(layout, 4, 300, 389.5f);
        ChipItem rightAligned = chip(layout, 2, 200, 260);
        ChipItem kept = chip(layout, 5, 0, 400);
        ArrayList<ChipItem> next = new ArrayList<>(Arrays.asList(new ChipItem(5)));
        next.get(0).type = 5;

        // Only type 5 is in the new list, so the other four chips are marked removing, and
        // chipCount becomes the new list's size, 1.
        new ActionRunnable3(25, layout, next).run();

        assertEquals(1, layout.chipCount);
        // Collapse targets: the middle chip shrinks to its center, (100 + 160) / 2 = 130. The left
        // chip shrinks to its left edge at 10.5, and the right and right-aligned chips shrink to
        // their right edges at 389.5 and 260.
        assertEquals(new RectF(130, 0, 130, 30), middle.targetBounds);
        assertEquals(new RectF(10.5f, 0, 10.5f, 30), left.targetBounds);
        assertEquals(new RectF(389.5f, 0, 389.5f, 30), right.targetBounds);
        assertEquals(new RectF(260, 0, 260, 30), rightAligned.targetBounds);
        assertTrue(middle.removing && middle.appearAnimation.value);
        assertFalse(kept.removing);
        // The type 5 chip leaves chips without being marked removing, yet the list still holds
        // five entries.
        assertEquals(5, layout.chips.size());
        assertFalse(layout.chips.contains(kept));
    }

    @Test
    public void searchEndIsReachedWhenTheResultsDidNotGrow() {
        StickerSearchAdapter adapter = new StickerSearchAdapter();
        adapter.panel = new ChatActivityState(RuntimeEnvironment.getApplication());
        adapter.panel.progressView = new ChatActivityState.ShownView();
        StickerSearchController controller = new StickerSearchController();
        controller.adapter = adapter;
        ArrayList<Object> twenty = new ArrayList<>(Arrays.asList(new Object[20]));
        adapter.results.addAll(twenty);
        // Twenty results replaced by twenty did not grow the list, so endReached is set. A page of
        // 30 clears it and replaces the results rather than adding to them, giving 30 and not 50.
        new ActionRunnable3(5, controller, twenty).run();
        assertTrue(adapter.endReached);
        new ActionRunnable3(5, controller, new ArrayList<>(Arrays.asList(new Object[30]))).run();
        assertFalse(adapter.endReached);
        assertEquals(30, adapter.results.size());
    }
}
