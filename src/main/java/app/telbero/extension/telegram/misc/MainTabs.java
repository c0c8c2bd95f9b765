/*
 * Adjusts the main tab bar. It returns fixed compact sizes when COMPACT_TAB_BAR is on, hides the
 * tab at index CONTACTS, stops swipes that would land on it, and hides a tracked new-message
 * button. newMessageButton, newMessageVisibility and newMessageDone share a weak map from each
 * button to the visibility last requested for it. Registering records that visibility, each later
 * request updates it and may be overridden to GONE, and newMessageDone restores it and stops
 * tracking. tabsShown hides the Contacts entry and, if the pager was on it, moves to page 0.
 */
package app.telbero.extension.telegram.misc;

import android.view.View;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Map;
import java.util.WeakHashMap;

import tabs.TabItem;

import org.telegram.ui.Components.a6_2;
import org.telegram.ui.Components.n71;
import org.telegram.ui.lf0;

public final class MainTabs {
    /**
     * These fixed values are returned in place of the caller's original while the compact switch
     * is on.
     */
    static final float COMPACT_CORNER = 24;
    static final int COMPACT_HEIGHT = 64;
    static final float COMPACT_MIN_WIDTH = 192;
    static final float COMPACT_PADDING = 8;
    /**
     * Index into the fragment's tab array and also the pager page number compared against. Any
     * other page counts as leaving Contacts alone.
     */
    static final int CONTACTS = 1;
    /**
     * Weak keys let a button the UI drops stop being reachable through this map. Every access is
     * synchronized on the map.
     */
    private static final Map<View, Integer> newMessageButtons = new WeakHashMap<>();

    private MainTabs() {
    }

    public static float barPadding(float original) {
        return compact("padding") ? COMPACT_PADDING : original;
    }

    public static float barCorner(float original) {
        return compact("corner") ? COMPACT_CORNER : original;
    }

    public static int barHeight(int original) {
        if (!compact("height")) {
            return original;
        }
        HookStatus.counted("Hide Contacts tab", "bar built compact");
        return COMPACT_HEIGHT;
    }

    public static float barMinWidth(float original) {
        return compact("width") ? COMPACT_MIN_WIDTH : original;
    }

    public static void newMessageButton(Object candidate) {
        if (!(candidate instanceof View button)) {
            return;
        }
        try {
            int visibility;
            synchronized (newMessageButtons) {
                // Registering a button that is already tracked keeps the stored visibility instead
                // of reading the current one. The current one may already be GONE from an earlier
                // hide.
                Integer original = newMessageButtons.get(button);
                visibility = original == null ? button.getVisibility() : original;
                newMessageButtons.put(button, visibility);
            }
            // The switch is applied at once, through the same path later visibility requests take.
            newMessageVisibility(button, visibility);
        } catch (Throwable ex) {
            HookStatus.threw("Hide Contacts tab", "new message button", ex);
        }
    }

    public static void newMessageDone(Object candidate) {
        if (!(candidate instanceof View button)) {
            return;
        }
        Integer visibility;
        synchronized (newMessageButtons) {
            visibility = newMessageButtons.remove(button);
        }
        // An untracked button is left as it is.
        if (visibility != null) {
            button.setVisibility(visibility);
        }
    }

    public static void newMessageVisibility(Object candidate, int visibility) {
        if (!(candidate instanceof View button)) {
            return;
        }
        // Tracked buttons remember the requested visibility so it can be restored later.
        boolean protect;
        synchronized (newMessageButtons) {
            // Only buttons registered through newMessageButton can be overridden. Any other button
            // gets the requested visibility unchanged.
            protect = newMessageButtons.containsKey(button);
            if (protect) {
                newMessageButtons.put(button, visibility);
            }
        }
        int desired = visibility;
        if (protect) {
            HookStatus.invoked("Hide Contacts tab");
            try {
                if (Utils.settingsReady() && Settings.HIDE_NEW_MESSAGE.get()) {
                    desired = View.GONE;
                    HookStatus.counted("Hide Contacts tab", "new message button hidden");
                }
            } catch (Throwable ex) {
                HookStatus.threw("Hide Contacts tab", "new message visibility", ex);
            }
        }
        button.setVisibility(desired);
    }

    public static void clearNewMessageButtonsForTests() {
        synchronized (newMessageButtons) {
            newMessageButtons.clear();
        }
    }

    /**
     * spot only labels the failure report. The switch read is the same for every spot.
     */
    public static boolean compact(String spot) {
        HookStatus.invoked("Hide Contacts tab");
        try {
            return Utils.settingsReady() && Settings.COMPACT_TAB_BAR.get();
        } catch (Throwable ex) {
            HookStatus.threw("Hide Contacts tab", "compact bar " + spot, ex);
            return false;
        }
    }

    public static void tabsShown(Object candidate, boolean animated) {
        if (!on() || candidate == null) {
            return;
        }
        try {
            // false means the bar or the tab entries aren't available, so nothing is counted and
            // the page stays.
            if (!hideContacts(candidate, animated)) {
                return;
            }
            HookStatus.counted("Hide Contacts tab", "Contacts tab hidden");
            int current = page(candidate);
            if (!leavesContacts(current)) {
                return;
            }
            showChats(candidate, animated);
        } catch (Throwable ex) {
            HookStatus.threw("Hide Contacts tab", "tab bar", ex);
        }
    }

    public static boolean blocksSwipe(int start, boolean forward) {
        // For example, start 0 going forward or start 2 going back both reach page 1 and are
        // blocked. Start 1 going forward reaches 2 and is allowed.
        if (!on() || !landsOnContacts(start, forward)) {
            return false;
        }
        HookStatus.counted("Hide Contacts tab", "swipe to Contacts stopped");
        return true;
    }

    public static boolean leavesContacts(int current) {
        if (current != CONTACTS) {
            return false;
        }
        HookStatus.counted("Hide Contacts tab", "moved from Contacts to Chats");
        return true;
    }

    public static boolean on() {
        HookStatus.invoked("Hide Contacts tab");
        try {
            return Utils.settingsReady() && Settings.HIDE_CONTACTS_TAB.get();
        } catch (Throwable ex) {
            HookStatus.threw("Hide Contacts tab", "switch", ex);
            return false;
        }
    }

    public static boolean hideContacts(Object candidate, boolean animated) {
        lf0 fragment = (lf0) candidate;
        a6_2 bar = fragment.F;
        TabItem[] entries = fragment.K;
        // At least two entries are needed so that index CONTACTS exists.
        if (bar == null || entries == null || entries.length <= 1) {
            return false;
        }
        TabItem item = entries[CONTACTS];
        if (item == null) {
            return false;
        }
        bar.i(item, false, animated);
        return true;
    }

    public static boolean landsOnContacts(int start, boolean forward) {
        int page = forward ? start + 1 : start - 1;
        return page == CONTACTS;
    }

    public static int page(Object candidate) {
        n71 pager = ((lf0) candidate).c;
        // -1 when there is no pager. It never equals CONTACTS, so leavesContacts then keeps the
        // current page.
        return pager == null ? -1 : pager.b;
    }

    public static void showChats(Object candidate, boolean animated) {
        lf0 fragment = (lf0) candidate;
        n71 pager = fragment.c;
        if (pager == null) {
            return;
        }
        if (animated) {
            pager.C(0);
        } else {
            pager.setPosition(0);
        }
        // Runs after either way of moving the pager, with the same page 0 and animated flag.
        fragment.r0(0, animated);
    }
}
