// Stand-in for the host app's BirthdayHost: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.tl.TL_account;

public class BirthdayHost {
    public TL_account.TL_birthday birthday;

    public static void onBirthdayLoaded(BirthdayHost host, TL_account.TL_birthday birthday) {
        host.birthday = birthday;
    }
}
