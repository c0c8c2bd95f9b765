// Stand-in for the host app's BulletinFactory: only the members this project calls.
package org.telegram.ui.Components;

import java.util.List;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.j2_2;

public class BulletinFactory {
    /** The stand-in has no fragment layout to host a bulletin. */
    public static boolean canShowBulletin(org.telegram.ui.ActionBar.BaseFragment fragment) {
        return false;
    }

    public static Bulletin createModeBulletin(org.telegram.ui.ActionBar.BaseFragment fragment, int mode, int extra, org.telegram.ui.ActionBar.ResourcesProvider resourcesProvider) {
        return new Bulletin();
    }

    public Bulletin createBulletin(int iconRes, CharSequence title, CharSequence text) {
        return new Bulletin();
    }

    public final j2_2 fragment;

    public BulletinFactory(j2_2 fragment) {
        this.fragment = fragment;
    }

    public android.widget.FrameLayout containerLayout;
    public org.telegram.ui.ActionBar.ActionBarTheme2 resourcesProvider;

    public BulletinFactory(android.widget.FrameLayout containerLayout, org.telegram.ui.ActionBar.ActionBarTheme2 resourcesProvider) {
        this.fragment = null;
        this.containerLayout = containerLayout;
        this.resourcesProvider = resourcesProvider;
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

    public Bulletin createErrorBulletin(CharSequence text, org.telegram.ui.ActionBar.ActionBarTheme2 resourcesProvider) {
        return new Bulletin();
    }
}
