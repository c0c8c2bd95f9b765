/*
 * Checks that HidePhone masks the phone number shown for the current account. A number whose
 * digits match the account's own phone is masked, and so is any number when the own phone is
 * unknown; others are shown as given. Masking swaps each digit for a bullet and keeps the plus and
 * the spaces.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;

import accounts.AccountState;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.c20;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class HidePhoneTest {

    private final AccountState account = AccountState.current();

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.HIDE_PHONE_NUMBER.saveCommitted(true);
        account.currentAccount = 6;
        c20.i(6).currentUser = new TLRPC.User();
        // These digits are those of +49 151 23 with the plus and spaces removed.
        c20.i(6).currentUser.phone = "4915123";
    }

    @Test
    public void hidesTheOwnNumberAsTheSwitchSays() {
        assertEquals("+\u2022\u2022 \u2022\u2022\u2022 \u2022\u2022", HidePhone.shown(account, "+49 151 23"));
        Settings.HIDE_PHONE_NUMBER.saveCommitted(false);
        assertEquals("+49 151 23", HidePhone.shown(account, "+49 151 23"));
    }

    @Test
    public void showsOtherNumbersAndHidesWhenTheOwnIsUnknown() {
        assertEquals("+44 20 7946", HidePhone.shown(account, "+44 20 7946"));
        // With no current user there is no own number to compare, so the other number is masked
        // too.
        c20.i(6).currentUser = null;
        assertEquals("+\u2022\u2022 \u2022\u2022 \u2022\u2022\u2022\u2022", HidePhone.shown(account, "+44 20 7946"));
    }
}
