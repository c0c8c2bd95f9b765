// Stand-in for the host app's StarGifts: only the members this project calls.
package org.telegram.ui;

import java.util.HashMap;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.BulletinFactory;

public class StarGifts {
    public static class GiftSheet {
        public int currentAccount;
        public long dialogId;
        public long ownerId;
        public TL_stars.SavedStarGift savedGift;
        public boolean dismissed;

        public void dismiss() {
            dismissed = true;
        }

        public long getDialogId() {
            return dialogId;
        }

        public BulletinFactory getBulletins() {
            return new BulletinFactory((android.widget.FrameLayout) null, null);
        }
    }

    public static class GiftList {
        public void updateSaved(TL_stars.SavedStarGift gift, boolean saved) {
        }
    }

    public static class GiftsController {
        private static final HashMap<Integer, GiftsController> INSTANCES = new HashMap<>();

        public static synchronized GiftsController getInstance(int account, boolean create) {
            return INSTANCES.computeIfAbsent(account, key -> new GiftsController());
        }

        public void invalidate(long peerId) {
        }

        public GiftList getGiftList(long ownerId, boolean create) {
            return null;
        }
    }

    public static class OpenProfileAction implements Runnable {
        public final long peerId;
        public final ActionBarHost fragment;

        public OpenProfileAction(long peerId, ActionBarHost fragment) {
            this.peerId = peerId;
            this.fragment = fragment;
        }

        @Override
        public void run() {
        }
    }
}
