/*
 * Runs one of many small UI or state actions, chosen by an integer code fixed at construction, so
 * a single Runnable type can be posted to queues or delayed. Most codes touch shared static state
 * or singletons, such as LaunchActivity's fragments, NotificationCenter, MediaController,
 * PhotoViewer or the VoIP service, and then return at once. Code 0 is the longest path: it shows a
 * one-time alert and posts a follow-up task with code 1.
 */
package org.telegram.messenger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.LongSparseArray;

import java.util.regex.Pattern;

import org.telegram.messenger.voip.VoIPService;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionBarState;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.Components.AnimatedEmojiDrawable;
import org.telegram.ui.Components.ComponentArrays;
import org.telegram.ui.Components.ComponentCounter;
import org.telegram.ui.Components.ComponentDefaults;
import org.telegram.ui.Components.ComponentIndex;
import org.telegram.ui.Components.DeferredRunnableView;
import org.telegram.ui.Components.SingletonComponent;
import org.telegram.ui.Components.TextPatterns;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.PremiumPreviewFragment;
import org.telegram.ui.ThemedView;

public final class DelayedActionTask implements Runnable {
    /**
     * Selects the switch branch in run; codes without a case of their own fall through to default.
     */
    public final int action;

    public DelayedActionTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ActionBarHost actionBarHost;
        switch (action) {
            case 0:

                // Returns early if an alert was already shown or if no current fragment has an
                // attached activity to host the dialog; the flag check keeps repeated runs from
                // stacking dialogs.
                if (AndroidUtilities2.alertShown || (actionBarHost = LaunchActivity.getCurrentFragment()) == null || actionBarHost.getParentActivity() == null) {
                    return;
                }
                AndroidUtilities2.pendingInstance = null;
                AndroidUtilities2.reset();
                TaskQueue.getInstance().post(new DelayedActionTask(1));
                // The flag is set before the dialog is shown, so any later run of code 0 returns
                // at the guard above while this dialog is still open.
                AndroidUtilities2.alertShown = true;
                AlertDialog$Builder builder = new AlertDialog$Builder(actionBarHost.getParentActivity());
                String title = LocaleController.getString(R.string.CannotInstallLocalizationTitle, null);
                ActionBarLayout actionBarLayout = builder.dialog;
                actionBarLayout.title = title;
                actionBarLayout.message = LocaleController.getString(R.string.CannotInstallLocalizationMessage, null);
                builder.setPositiveButton(LocaleController.getString(R.string.OK, null), new DialogAction(20));
                // The user can't dismiss the dialog by tapping outside it, so it closes through
                // the OK button, whose handler is DialogAction with code 20.
                actionBarLayout.setCanceledOnTouchOutside(false);
                actionBarLayout.show();
                return;
            case 1:
                {
                    int stateId = AndroidUtilities2.stateId;
                    return;
                }
            case 2:
                PendingState.current = null;
                return;
            case 7:
                ActionBarHost visibleFragment = LaunchActivity.getVisibleFragment();
                if (visibleFragment != null) {
                    SheetParams sheetParams = new SheetParams();
                    sheetParams.modal = true;
                    // Shows the premium preview as a modal sheet over the visible fragment, tagged
                    // with the "schedule_repeat" source; nothing happens when no fragment is
                    // visible.
                    visibleFragment.showAsSheet(new PremiumPreviewFragment(0, "schedule_repeat"), sheetParams);
                    return;
                }
                return;
            case 9:
                // The pending cleanup is cancelled first so that it does not run while the cache
                // is being pruned here.
                AndroidUtilities.cancelTask(AnimatedEmojiDrawable.cleanupTask);
                try {
                    if (AnimatedEmojiDrawable.cache != null) {
                        for (int i = 0; i < AnimatedEmojiDrawable.cache.size(); i++) {
                            LongSparseArray longSparseArray = (LongSparseArray) AnimatedEmojiDrawable.cache.valueAt(i);
                            for (int i2 = 0; i2 < longSparseArray.size(); i2++) {
                                if (!((AnimatedEmojiDrawable) longSparseArray.valueAt(i2)).inUse) {
                                    // removeAt shifts later entries down one slot, so the index
                                    // steps back to recheck the entry that moved into this
                                    // position; for example, removing slot 2 of 5 moves the old
                                    // slot 3 to slot 2.
                                    longSparseArray.removeAt(i2);
                                    i2--;
                                }
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    boolean z = BuildFlags.debug;
                    return;
                }
            case 11:
                ScheduledCleanup.execute();
                return;
            case 12:
                Activity activity = LaunchActivity.instance;
                // The downloads view is started from LaunchActivity.instance, so it is skipped
                // when that instance is missing or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                intent.setFlags(268468224);
                LaunchActivity.instance.startActivity(intent);
                return;
            case 13:
                ActionBarHost currentFragment = LaunchActivity.getCurrentFragment();
                if (currentFragment != null) {
                    Bundle bundle = new Bundle();
                    // Opens ThemedView for the current account's own user id with chatMode 1,
                    // presented from the current fragment.
                    bundle.putLong("user_id", UserConfig.getInstance(currentFragment.getCurrentAccount()).getUserId());
                    bundle.putInt("chatMode", 1);
                    currentFragment.presentFragment(new ThemedView(bundle));
                    return;
                }
                return;
            case 25:
                ActionBarHost fragment = LaunchActivity.getCurrentFragment();
                if (fragment != null) {
                    SheetParams sheetParams2 = new SheetParams();
                    sheetParams2.modal = true;
                    // Shows the same modal premium sheet as code 7, but with the "noncontacts"
                    // source and hosted on the current fragment instead of the visible one.
                    fragment.showAsSheet(new PremiumPreviewFragment(0, "noncontacts"), sheetParams2);
                    return;
                }
                return;
            case 27:
                SharedPreferences.Editor edit = MessagesController.getPreferences().edit();
                // Codes 27 and 28 both mark the view as dismissed in memory and store the
                // "nothanos" flag in preferences, so the choice persists after the app restarts;
                // apply writes the change asynchronously.
                DeferredRunnableView.dismissed = Boolean.TRUE;
                edit.putBoolean("nothanos", true).apply();
                return;
            case 28:
                SharedPreferences.Editor edit2 = MessagesController.getPreferences().edit();
                DeferredRunnableView.dismissed = Boolean.TRUE;
                edit2.putBoolean("nothanos", true).apply();
                return;
            case 5:
                StateController.instance.setActive(true);
                return;
            case 6:
                NotificationCenter.getInstance().postEvent(264, new Object[]{Boolean.FALSE, Boolean.TRUE, Boolean.TRUE});
                return;
            case 18:
            case 19:
                PhotoViewer.getInstance().hide(false, false);
                return;
            case 21:
                NotificationCenter.getInstance().postEvent(175, new Object[0]);
                return;
            case 23:
                NotificationCenter.getInstance().postEvent(98, 512);
                return;
            case 24:
                NotificationCenter.getInstance().postEvent(99, 512);
                return;
            case 8:
                {
                    Pattern pattern = TextPatterns.pattern;
                    return;
                }
            case 14:
            case 15:
                MediaController.getInstance().updatePlayback(0, 0, false, false);
                return;
            case 16:
                return;
            case 26:
                {
                    int count = ComponentCounter.count;
                    return;
                }
            case 17:
                {
                    int defaultValue = ComponentDefaults.defaultValue;
                    return;
                }
            case 10:
                {
                    SingletonComponent component = SingletonComponent.instance;
                    return;
                }
            case 3:
                ActionBarState.update(false);
                return;
            case 4:
                {
                    int instanceCount = ThemedView.instanceCount;
                    return;
                }
            case 20:
                {
                    int[] values = ComponentArrays.values;
                    return;
                }
            case 22:
                // Unmutes only when a call service exists and its mic is muted. getSharedInstance
                // is called again for each use, so the null check has to come first.
                if (VoIPService.getSharedInstance() != null && VoIPService.getSharedInstance().isMicMute()) {
                    VoIPService.getSharedInstance().setMicMute(false, true, false);
                }
                return;
            default:
                {
                    int index = ComponentIndex.index;
                    return;
                }
        }
    }
}
