/*
 * Runs one of several unrelated actions, chosen by the integer given at construction. This lets a
 * single Runnable type be posted to reload widgets, show a sheet or bulletin, empty the thumbnail
 * bitmap cache, play haptics, open a screen, post a notification or bump a stored counter. run
 * switches on actionId, and each case reads only static or global state; no state is kept between
 * runs. Ids with no case of their own go to the default branch.
 */
package org.telegram.utils.twidget;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.Comparator;

import cache.BitmapCache;
import flows.FlowLauncher;
import layout.GridHelper;
import org.telegram.messenger.Haptics2;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.morphe.R;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PremiumPreviewFragment;
import org.telegram.ui.TabbedFragment;
import screens.DetailScreen;
import screens.ScreenCell;
import tasks.BatchRunnable;
import thumbnails.ThumbnailRenderer;
import thumbnails.ThumbnailSlot;
import views.ListPanel;
import views.SortedList;

public final class WidgetActionRunnable implements Runnable {
    public final int actionId;

    public WidgetActionRunnable(int actionId) {
        this.actionId = actionId;
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    @Override
    public final void run() {
        // Cases 11 and 12 use break instead of return; both end run the same way, since nothing
        // follows the switch.
        switch (actionId) {
            case 0:
                WidgetUtils.reloadAll();
                return;
            case 1:
                FlowLauncher.launch(0, null);
                return;
            case 2:
                {
                    // With no top fragment, the premium preview sheet is not shown at all.
                    ActionBarHost launchActivity = LaunchActivity.getTopFragment();
                    if (launchActivity != null) {
                        SheetParams presentationParams = new SheetParams();
                        presentationParams.expanded = true;
                        launchActivity.showAsSheet(new PremiumPreviewFragment(0, "gifts"), presentationParams);
                    }
                    return;
                }
            case 3:
                {
                    // Only reads the static field; the value is unused
                    int value = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 4:
                {
                    // Empties every slot of the shared thumbnail cache and collects the bitmaps
                    // still present, so they can be handed to a BatchRunnable on the global queue.
                    // For example, with slotCount 3 and bitmaps in slots 0 and 2, a list of two is
                    // posted and all three bitmap and entry slots end up null. The list is created
                    // lazily, so an all-empty cache posts nothing; the cache reference is cleared
                    // last.
                    BitmapCache surface = ThumbnailRenderer.bitmapCache;
                    if (surface != null) {
                        ArrayList<Bitmap> arrayList = null;
                        for (int i = 0; i < ThumbnailRenderer.slotCount; ++i) {
                            Bitmap[] bitmaps = (Bitmap[]) surface.bitmaps;
                            if (bitmaps[i] != null) {
                                if (arrayList == null) {
                                    arrayList = new ArrayList<>();
                                }
                                arrayList.add(((Bitmap[]) surface.bitmaps)[i]);
                            }
                            ((Bitmap[]) surface.bitmaps)[i] = null;
                            ((ThumbnailSlot[]) surface.entries)[i] = null;
                        }
                        if (arrayList != null && !arrayList.isEmpty()) {
                            Utilities.globalQueue.post(new BatchRunnable(1, arrayList));
                        }
                        ThumbnailRenderer.bitmapCache = null;
                    }
                    return;
                }
            case 5:
                BulletinFactory.global().createSimpleBulletin(LocaleController.getString(R.string.BotPrivacyBlocked, null), LocaleController.getString(R.string.OpenBotSettings, null)).show();
                return;
            case 6:
                {
                    // The bulletin goes to the active page of a tabbed fragment when it has one,
                    // otherwise to the current fragment, and to the global factory when there is
                    // no fragment at all.
                    ActionBarHost parent = LaunchActivity.getCurrentFragment();
                    if (parent instanceof TabbedFragment) {
                        ActionBarHost result = ((TabbedFragment) parent).getActivePage();
                        if (result != null) {
                            parent = result;
                        }
                    }
                    Bulletin bulletin = (parent != null ? BulletinFactory.of(parent) : BulletinFactory.global()).createIconBulletin(R.raw.ic_delete, 36, LocaleController.getString(R.string.AccountAddedToExceptions, null));
                    bulletin.tappable = true;
                    bulletin.show();
                    return;
                }
            case 7:
                Haptics2.shared.play();
                return;
            case 8:
                {
                    ActionBarHost parent2 = LaunchActivity.getCurrentFragment();
                    if (parent2 != null) {
                        parent2.presentFragment(new DetailScreen());
                    }
                    return;
                }
            case 9:
                {
                    ScreenCell[][] surfaces = ScreenCell.cells;
                    return;
                }
            case 10:
                NotificationCenter.getGlobalInstance().postNotification(99, 512);
                return;
            case 11:
                // Do nothing
                break;
            case 12:
                {
                    int value = ListPanel.itemCount;
                    break;
                }
            case 13:
                {
                    Comparator comparator = SortedList.COMPARATOR;
                    return;
                }
            case 14:
                {
                    int value = GridHelper.spanCount;
                    return;
                }
            case 15:
                {
                    // Quits the looper of whichever thread runs this action, if that thread has
                    // one.
                    Looper facade = Looper.myLooper();
                    if (facade != null) {
                        facade.quit();
                    }
                    return;
                }
            default:
                // Any id without its own case, such as 17 or -1, increments the stored
                // storydualhint count by one, with an absent count read as 0 so the first run
                // writes 1. It then falls through into case 16, which only breaks; id 16 itself
                // skips the increment.
                MessagesController.getGlobalMainSettings().edit().putInt("storydualhint", MessagesController.getGlobalMainSettings().getInt("storydualhint", 0) + 1).apply();
            case 16:
                // Do nothing
                break;
        }
    }

    /**
     * Takes a layout argument but keeps only the action id.
     */
    public WidgetActionRunnable(int actionId, FrameLayout layout) {
        this.actionId = actionId;
    }
}
