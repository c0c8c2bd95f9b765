/*
 * Exercises four small UI handlers by calling them directly with stub collaborators.
 * LaunchCompletionTask calls openResolvedLink only in the third run here, the one with last
 * argument 0 and a non-null map, and passes the two targets in reverse order. TargetedListItem
 * forwards a selection only when it has both a delegate and a non-negative position.
 * ThemeAwareActionBar's swipe dismissal and nav-bar colour are checked by mode, and
 * DismissAction's icon animation depends on the toggle's state and on which host it is given.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.LinkTarget;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AnimatedIconDrawable;
import org.telegram.ui.Components.AnimatedIconView;
import org.telegram.ui.Components.ChipItem;
import org.telegram.ui.Components.ChipLayout;

@RunWith(RobolectricTestRunner.class)
public class UiHandlersTest {

    @Test
    public void linkOpensOnceBothMapsArrivedInEitherOrder() {
        List<Object> opened = new ArrayList<>();
        // The override records both targets in call order instead of opening anything.
        LaunchActivity activity = new LaunchActivity() {
            @Override
            public void openResolvedLink(LinkTarget first, LinkTarget second, String url) {
                opened.add(first);
                opened.add(second);
            }
        };
        LinkTarget[] parts = {new LinkTarget(), new LinkTarget()};
        // This run has last argument 1 and opens nothing.
        new LaunchCompletionTask(activity, new HashMap(), parts, "u", 1).run();
        assertTrue(opened.isEmpty());
        // Last argument 0 with a null map still opens nothing.
        new LaunchCompletionTask(activity, null, parts, "u", 0).run();
        assertTrue("a null map blocks", opened.isEmpty());
        new LaunchCompletionTask(activity, new HashMap(), parts, "u", 0).run();
        // The third run opens the link with parts[1] passed first.
        assertEquals(List.of(parts[1], parts[0]), opened);
    }

    @Test
    public void selectionNeedsDelegateAndPosition() {
        List<Object> got = new ArrayList<>();
        TargetedListItem item = new TargetedListItem(RuntimeEnvironment.getApplication(), 2, 0, null, 9);
        // A negative position stops the call, so the first lambda records nothing and a null
        // delegate causes no error.
        item.position = -1;
        item.dispatchSelection((kind, index, position, target) -> got.add(position));
        item.dispatchSelection(null);
        item.position = 4;
        item.dispatchSelection((kind, index, position, target) -> got.add(List.of(kind, index, position)));
        // The delegate receives kind 2 and index 9 from the constructor plus the current position
        // 4.
        assertEquals(List.of(List.of(2, 9, 4)), got);
    }

    @Test
    public void popupSwipeAndNavBarColourByMode() {
        // Mode 0 refuses swipe dismissal.
        assertFalse(new ThemeAwareActionBar(0, RuntimeEnvironment.getApplication(), false).canDismissWithSwipe());
        ThemeAwareActionBar bar = new ThemeAwareActionBar(7, RuntimeEnvironment.getApplication(), null, false);
        Theme.currentColors.put(Theme.key_navBarBackground, 0xFF123456);
        // updateColors copies the themed nav-bar background into navBarColor.
        bar.updateColors();
        assertEquals(0xFF123456, bar.navBarColor);
    }

    @Test
    public void dismissPlaysIconOnlyWhenToggleIsOff() {
        ToggleSettingsView view = new ToggleSettingsView();
        view.toggle = new CheckBox(RuntimeEnvironment.getApplication());
        view.iconDrawable = new AnimatedIconDrawable();
        view.iconView = new AnimatedIconView(RuntimeEnvironment.getApplication());
        view.iconView.setAnimation(view.iconDrawable);
        view.iconDrawable.currentFrame = 30;
        view.toggle.setChecked(true);
        // With the toggle checked, dismissing rewinds the icon to frame 0 and leaves it stopped.
        new DismissAction(view, 2).onDismiss(null);
        assertEquals(0, view.iconDrawable.currentFrame);
        assertFalse(view.iconDrawable.running);
        view.toggle.setChecked(false);
        // With the toggle unchecked, the icon runs with stop frame 86.
        new DismissAction(view, 2).onDismiss(null);
        assertEquals(86, view.iconDrawable.stopFrame);
        assertTrue(view.iconDrawable.running);

        // On the profile, the chip with key 14 animates instead of the header icon.
        ProfileActivity profile = new ProfileActivity();
        profile.toggle = new CheckBox(RuntimeEnvironment.getApplication());
        profile.iconDrawable = new AnimatedIconDrawable();
        profile.secondIconDrawable = new AnimatedIconDrawable();
        profile.chipLayout = new ChipLayout();
        ChipItem chip = new ChipItem(14);
        chip.drawable = new AnimatedIconDrawable();
        profile.chipLayout.items.add(chip);
        // Only the chip's running flag is asserted for code 13; neither profile icon drawable is
        // checked.
        new DismissAction(profile, 13).onDismiss(null);
        assertTrue(chip.drawable.running);
    }
}
