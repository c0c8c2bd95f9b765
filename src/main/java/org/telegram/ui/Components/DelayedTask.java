/*
 * Performs one of many small app-wide jobs, selected by an integer action code, so that one class
 * can be posted wherever deferred work is needed. Most codes call into a static singleton or
 * global state: VoIP windows and calls, bulletins, theme refresh, wallet listeners and widget
 * renderers. Codes 25 to 27 handle the web history file. Code 25 posts code 27 to the background
 * queue, 26 reads the file and hands the parsed entries to the UI thread, and 27 writes the
 * current WebHistoryStore entries back. Codes outside 0–28 go to the widget cleanup in the default
 * branch.
 */
package org.telegram.ui.Components;

import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import extras.ExtrasManager;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BackgroundTasks;
import org.telegram.messenger.CacheDirectories;
import org.telegram.messenger.CallReceiver;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.StorageDirectories;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.morphe.R;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PendingAlertDialog;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.TabbedActivity;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.voip.VoipFloatingView;
import org.telegram.ui.Components.voip.VoipNotificationView;
import org.telegram.ui.Components.voip.VoipPermissionView;
import org.telegram.ui.Components.voip.VoipPipWindow;
import org.telegram.ui.Wallet.WalletListeners;
import org.telegram.ui.Wallet.WalletSection;
import org.telegram.ui.Wallet.WalletState;
import org.telegram.ui.Wallet.WalletTask;
import org.telegram.ui.web.WebHistoryEntry;
import org.telegram.utils.twidget.WidgetEntry;
import org.telegram.utils.twidget.WidgetRegistry;
import org.telegram.utils.twidget.WidgetRenderer;
import org.telegram.utils.twidget.WidgetSettings;

public final class DelayedTask implements Runnable {
    /**
     * Selects the branch taken in run and stays fixed for the task's lifetime.
     */
    public final int action;

    public DelayedTask(int action) {
        this.action = action;
    }

    private final void doNothing() {
    }

    private final void doNothingElse() {
    }

    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0:
                // Code 0 runs whatever BackgroundTasks has pending.
                BackgroundTasks.runPending();
                return;
            case 1:
                // Codes 1, 2, 4 and 5 each close one VoIP overlay: the PiP window, the
                // notification view, the floating view and the permission view.
                VoipPipWindow.dismissWindow();
                return;
            case 2:
                VoipNotificationView.dismiss();
                return;
            case 3:
                // Posts notification id 175 with no arguments on the global NotificationCenter.
                NotificationCenter.getGlobalInstance().postNotification(175);
                return;
            case 4:
                VoipFloatingView.hide();
                return;
            case 5:
                VoipPermissionView.hideView();
                return;
            case 6:
                ExtrasManager.refreshAll();
                return;
            case 7:
                // Shows the dialog held in the static PendingAlertDialog.pending slot; when that
                // slot is null, nothing happens.
                PendingAlertDialog pendingDialog = PendingAlertDialog.pending;
                if (pendingDialog != null) {
                    pendingDialog.show();
                    return;
                }
                return;
            case 8:
                // Unmutes the microphone with setMicMute(false, true, false), but only while a
                // VoIPService instance exists.
                if (VoIPService.getSharedInstance() != null) {
                    VoIPService.getSharedInstance().setMicMute(false, true, false);
                    return;
                }
                return;
            case 9:
                String pendingLink = LaunchActivity.pendingLink;
                // Marks the cache-directory check as finished and records the current time as the
                // moment of the last check.
                CacheDirectories.checkInProgress = false;
                CacheDirectories.lastCheckTime = System.currentTimeMillis();
                return;
            case 10:
                return;
            case 11:
                // Codes 11 and 12 both reset CallReceiver.
                CallReceiver.reset();
                return;
            case 12:
                CallReceiver.reset();
                return;
            case 13:
                // Codes 13 and 14 show the same simple bulletin, built from two localized strings,
                // through the global factory.
                BulletinFactory bulletinFactory = BulletinFactory.global();
                bulletinFactory.createSimpleBulletin(LocaleController.getString(2131745862, null), LocaleController.getString(2131751106, null)).show();
                return;
            case 14:
                BulletinFactory bulletinFactory2 = BulletinFactory.global();
                String string = LocaleController.getString(2131745862, null);
                bulletinFactory2.createSimpleBulletin(string, LocaleController.getString(2131751106, null)).show();
                return;
            case 15:
                Drawable[] drawableArr = PhotoViewer.drawableCache;
                return;
            case 16:
                BaseFragment lastFragment = LaunchActivity.getLastFragment();
                BulletinFactory hcBulletinFactory;
                // This case needs both a last fragment and a factory for it; if either is missing,
                // no bulletin is shown.
                if (lastFragment == null || (hcBulletinFactory = BulletinFactory.of(lastFragment)) == null) {
                    return;
                }
                Bulletin bulletinNew = hcBulletinFactory.createBulletin(R.raw.msg_antispam, LocaleController.getString(2131746223, null), LocaleController.getString(2131746186, null));
                // The anti-spam bulletin stays on screen for 5000 ms.
                bulletinNew.duration = 5000;
                bulletinNew.show();
                return;
            case 17:
                int selectedTab = TabbedActivity.selectedTab;
                return;
            case 18:
                // The theme-switching flag is cleared before the day/night state is refreshed with
                // false.
                Theme.switchingTheme = false;
                Theme.refreshDayNight(false);
                return;
            case 19:
                if (VoIPService.getSharedState() != null) {
                    // Accepts the incoming call only when shared VoIP state exists.
                    VoIPService.getSharedState().acceptIncomingCall();
                    return;
                }
                return;
            case 20:
                WalletSection[] sections = WalletSection.ALL;
                return;
            case 21:
                BaseFragment lastFragment2 = LaunchActivity.getLastFragment();
                if (lastFragment2 == null) {
                    return;
                }
                // Shows a contact-check bulletin on the top fragment for 5000 ms; when there is no
                // fragment, nothing is shown.
                Bulletin bulletinNew2 = BulletinFactory.of(lastFragment2).createBulletin(R.raw.contact_check, LocaleController.getString(2131743192, null), LocaleController.getString(2131743190, null));
                bulletinNew2.duration = 5000;
                bulletinNew2.show();
                return;
            case 22:
                // Runs the registered callbacks and drops those already collected.
                Iterator iterator = WalletListeners.listeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference next = (WeakReference) iterator.next();
                    // A cleared WeakReference returns null, which is how collected callbacks are
                    // detected.
                    Runnable callback = (Runnable) next.get();
                    if (callback == null) {
                        WalletListeners.listeners.remove(next);
                    } else {
                        callback.run();
                    }
                }
                return;
            case 23:
                boolean ready = WalletState.ready;
                return;
            case 24:
                // Closes the photo viewer with both flags false.
                PhotoViewer.getInstance().closePhoto(false, false);
                return;
            case 25:
                // Saving is moved to the background queue by enqueuing a new task with code 27.
                Utilities.backgroundQueue.enqueue(new DelayedTask(27));
                return;
            case 26:
                ArrayList history = new ArrayList();
                LongSparseArray map = new LongSparseArray();
                try {
                    // webhistory.dat lives in StorageDirectories directory 4; if the file is
                    // missing, both collections stay empty.
                    File file = new File(StorageDirectories.getDirectory(4), "webhistory.dat");
                    if (file.exists()) {
                        SerializedData data = new SerializedData(file);
                        // The file holds an int64 count followed by that many entries, each read
                        // with readParams. The map indexes entries by id, so for a repeated id the
                        // map keeps the later entry while the list keeps both.
                        long len = data.readInt64(true);
                        for (long l = 0L; l < len; l++) {
                            WebHistoryEntry entry = new WebHistoryEntry();
                            entry.readParams(data, true);
                            history.add(entry);
                            map.put(entry.id, entry);
                        }
                    }
                } catch (Exception e) {
                    // A read failure is logged, and the entries read before it are still
                    // delivered.
                    FileLog.error(e);
                }
                // The list and the id map are handed to the UI thread as WalletTask code 23.
                AndroidUtilities.runOnUIThread(new WalletTask(23, history, map));
                return;
            case 27:
                try {
                    File file = new File(StorageDirectories.getDirectory(4), "webhistory.dat");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // The count is taken once and written in both passes, matching the int64
                    // header that code 26 reads.
                    long count = WebHistoryStore.instance.entries.size();
                    // First pass only measures the serialized length.
                    SerializedData sizingData = new SerializedData(true);
                    sizingData.writeInt64(count);
                    ArrayList entries = WebHistoryStore.instance.entries;
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        WebHistoryEntry entry = (WebHistoryEntry) entries.get(index);
                        index++;
                        entry.serializeToStream(sizingData);
                    }
                    // The second pass writes the same data into a buffer sized from the first. For
                    // example, the buffer holds 8 bytes for the count plus each entry's serialized
                    // length.
                    SerializedData outputData = new SerializedData(sizingData.length());
                    outputData.writeInt64(count);
                    ArrayList entries2 = WebHistoryStore.instance.entries;
                    int size2 = entries2.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        WebHistoryEntry entry = (WebHistoryEntry) entries2.get(index2);
                        index2++;
                        entry.serializeToStream(outputData);
                    }
                    // The stream is closed by try-with-resources, and a write failure is logged
                    // rather than thrown.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        stream.write(outputData.toByteArray());
                        return;
                    } catch (Exception e) {
                        FileLog.error(e);
                        return;
                    }
                } catch (Exception e) {
                    // Failures while creating the file or serializing are logged in the same way.
                    FileLog.error(e);
                    return;
                }
            case 28:
                return;
            default:
                // Runs only when widgets are enabled. It clears the pending updates, then destroys
                // every registered renderer that has a session; renderers without a session are
                // left alone.
                if (WidgetSettings.isEnabled()) {
                    WidgetRegistry.pendingUpdates.clear();
                    Iterator widgetIterator = WidgetRegistry.widgets.values().iterator();
                    while (widgetIterator.hasNext()) {
                        WidgetEntry widgetEntry = (WidgetEntry) widgetIterator.next();
                        WidgetRenderer renderer = widgetEntry.renderer;
                        if (renderer != null && renderer.session != null) {
                            renderer.destroy();
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Stores only the action code; owner is not kept.
     */
    public DelayedTask(Object owner, int action) {
        this.action = action;
    }
}
