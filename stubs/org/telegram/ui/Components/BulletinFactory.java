// Stand-in for the host app's BulletinFactory: only the members this project calls.
package org.telegram.ui.Components;

import java.util.List;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.j2_2;

public class BulletinFactory {
    public final j2_2 fragment;

    public BulletinFactory(j2_2 fragment) {
        this.fragment = fragment;
    }

    public static BulletinFactory global() {
        return new BulletinFactory(null);
    }

    public static BulletinFactory of(j2_2 fragment) {
        return new BulletinFactory(fragment);
    }

    public Bulletin createSimpleBulletin(CharSequence text, CharSequence button) {
        return new Bulletin();
    }

    public Bulletin createIconBulletin(int iconRes, int size, CharSequence text) {
        return new Bulletin();
    }

    public Bulletin createDocumentBulletin(TLRPC.Document document, CharSequence title, CharSequence text) {
        return new Bulletin();
    }

    public Bulletin createUsersBulletin(List<?> users, CharSequence text, CharSequence subtitle, Object callback) {
        return new Bulletin();
    }
}
