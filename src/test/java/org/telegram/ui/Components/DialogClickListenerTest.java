/*
 * Checks that DialogClickListener stores the clicked button under a key built from its two ids, in
 * the per-account DialogSettingsController singleton.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.DialogSettingsController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {

    @Test
    public void pickedIndexIsSavedAsTheModeAndOtherButtonsBecomeThree() {
        DialogClickListener listener = new DialogClickListener(77L, 5L, new BaseFragment(), null);
        DialogSettingsController settings = DialogSettingsController.getInstance(UserConfig.selectedAccount);
        listener.onClick(null, 2);
        // The key joins the two ids with an underscore, so 77 and 5 give 77_5.
        assertEquals(Integer.valueOf(2), settings.modes.get("77_5"));
        listener.onClick(null, -1);
        // A negative index, here -1, is stored as mode 3, and each click overwrites the same key.
        assertEquals(Integer.valueOf(3), settings.modes.get("77_5"));
        listener.onClick(null, 0);
        assertEquals(Integer.valueOf(0), settings.modes.get("77_5"));
    }
}
