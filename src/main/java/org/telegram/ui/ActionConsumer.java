/*
 * Routes one asynchronous result to one of many UI owners: each instance pairs a target object
 * with a type code, and onResult casts both the target and the incoming value according to that
 * code before acting. Most branches only store the value on the target or call one of its methods.
 * Others hop to the UI thread, animate a panel against the keyboard height, debounce a search, or
 * build a confirmation dialog from a list of requests. The type passed to the constructor must
 * match both the class of the target and the value the caller delivers, or the casts throw
 * ClassCastException.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.telbero.extension.telegram.misc.HidePhone;

import accounts.AccountState;
import callbacks.UpdateCallback;
import controls.ValueController;
import helpers.LayoutParamsFactory;
import parsing.RequestInfo;
import requests.PendingRequest;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AnimatorHelper;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.RequestInfoParser;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.ActionBarAnimations;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.AlertDialogWindow;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.InfoTableView;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.TitleTextView2;

public final class ActionConsumer implements ImageResultListener {

    /**
     * Selects the branch in onResult; it is fixed at construction, so each instance serves one
     * kind of owner.
     */
    public final int type;
    /**
     * The object the result is applied to; its expected class depends on type.
     */
    public final Object target;


    public ActionConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object o) {
        Integer newOffsetPx;
        switch (type) {
            case 0:
                KeyboardHost update = (KeyboardHost) target;
                newOffsetPx = (Integer) o;
                // The keyboard counts as visible only when the offset exceeds the status bar by
                // more than dp(20). At density 2 that threshold is 40px, so a 70px offset with a
                // 24px status bar gives 46 > 40 and marks it visible.
                boolean keyboardVisible = (newOffsetPx - AndroidUtilities.statusBarHeight) > AndroidUtilities.dp(20f);
                update.contentView.keyboardVisible = keyboardVisible;
                return;
            case 1:
                BoostsView screen = (BoostsView) target;
                // The boosts status is wrapped in a DispatchRunnable so the screen update runs on
                // the UI thread rather than on the caller's thread.
                AndroidUtilities.runOnUiThread(new DispatchRunnable(13, screen, (TL_stories.TL_premium_boostsStatus) o));
                return;
            case 2:
                BoostsPanel screen2 = (BoostsPanel) target;
                DispatchRunnable runnable = new DispatchRunnable(19, screen2, (TL_stories.TL_premium_boostsStatus) o);
                AndroidUtilities.runOnUiThread(runnable);
                return;
            case 3:
                TextInputOwner inputOwner = (TextInputOwner) target;
                inputOwner.state.text = (String) o;
                return;
            case 4:
                HeightCallback heightCallback = (HeightCallback) target;
                Integer height = (Integer) o;
                SizedAdapter adapter = heightCallback.adapter;
                // The height is stored before applyUpdate runs, so the update it triggers already
                // sees the new value.
                adapter.height = height;
                UpdateCallback callbackReceiver = adapter.updateCallback;
                AndroidUtilities.applyUpdate(adapter.updateTarget, callbackReceiver);
                return;
            case 5:
                BirthdayHost.onBirthdayLoaded((BirthdayHost) target, (TL_account.TL_birthday) o);
                return;
            case 6:
                ModeSelectFragment fragment = (ModeSelectFragment) target;
                int value = (Integer) o;
                // Folds the two flags into one tri-state code: 2 when modeAll is set, 0 when only
                // modeNone is set, 1 otherwise. For example, modeNone true gives 0, and a value of
                // 2 then clears modeNone, sets modeAll and notifies the listener.
                int currentState = fragment.modeAll ? 2 : fragment.modeNone ? 0 : 1;
                // An unchanged value returns early, so the listener is not fired and no sheets are
                // closed for a no-op.
                if (value != currentState) {
                    fragment.modeNone = (value == 0);
                    fragment.modeAll = (value == 2);
                    if (fragment.modeListener != null) {
                        fragment.modeListener.onModeChanged(fragment.subject, fragment.modeNone, fragment.modeAll);
                    }
                    // Switching to none closes every showing sheet owned by a SheetHostFragment in
                    // the parent stack. The null check skips this when the fragment is not
                    // attached to a layout.
                    if (fragment.modeNone && fragment.getParentLayout() != null) {
                        for (ActionBarHost stackFragment : fragment.getParentLayout().getFragmentStack()) {
                            if (stackFragment instanceof SheetHostFragment) {
                                OverlaySheet bottomSheet = ((SheetHostFragment) stackFragment).sheet;
                                if (bottomSheet.isShowing()) {
                                    bottomSheet.dismiss();
                                }
                            }
                        }
                    }
                }
                return;
            case 7:
                RefreshTrigger fetcher = (RefreshTrigger) target;
                Boolean refreshed = (Boolean) o;
                fetcher.owner.refresh(true);
                return;
            case 8:
                StickerSetLoader parent = (StickerSetLoader) target;
                TLRPC.TL_messages_stickerSet stickers = (TLRPC.TL_messages_stickerSet) o;
                parent.onLoaded();
                return;
            case 9:
                PendingAction runnable2 = (PendingAction) target;
                Boolean result = (Boolean) o;
                String startAction = LaunchActivity.startAction;
                runnable2.run();
                return;
            case 10:
                ResultDialog dialog = (ResultDialog) target;
                Boolean success = (Boolean) o;
                dialog.handleResult();
                return;
            case 11:
                BillingLoginView view = (BillingLoginView) target;
                String result2 = (String) o;
                FileLog.debug("LoginBilling purchased done " + result2);
                if ("CANCELLED".equalsIgnoreCase(result2)) {
                    view.button.setLoading(false);
                }
                return;
            case 12:
                SettingsRef settingsRef = (SettingsRef) target;
                List<PendingRequest> list = (List<PendingRequest>) o;
                // A result that arrives after the settings screen is no longer active is dropped,
                // so no dialog opens on it.
                if (!settingsRef.isActive()) {
                    return;
                }
                // A null or empty list ends loading with false, and no dialog is built.
                if (list == null || list.isEmpty()) {
                    settingsRef.finishLoading(false);
                    return;
                }
                // Only the first pending request is parsed and shown.
                PendingRequest firstItem = list.get(0);
                Context context = settingsRef.getContext();
                RequestInfo info = RequestInfoParser.parse(context, firstItem);
                AuthRef auth = settingsRef.auth;

                InfoTableView infoView = new InfoTableView(context, AuthRef.getThemeProvider(auth));

                // Each row is added only when its field is present, so the table holds between
                // zero and five rows.
                if ((String) info.label != null) {
                    String label = LocaleController.getString(2131750529, null);
                    infoView.addRow(label, (String) info.label, null, null);
                }
                if (info.position >= 0) {
                    String label = LocaleController.getString(2131750524, null);
                    // The stored position is zero-based and shown one-based: position 0 is
                    // formatted as 1. Negative positions skip the row.
                    String positionText = LocaleController.formatString(null, null, 2131750523, info.position + 1);
                    infoView.addRow(label, positionText, null, null);
                }
                if ((String) info.phoneNumber != null) {
                    String label = LocaleController.getString(2131750525, null);
                    String phoneNumber = (String) info.phoneNumber;
                    // Only numbers beginning with "+" go through HidePhone.shown for the current
                    // account; other strings are shown as given.
                    if (phoneNumber.startsWith("+")) {
                        phoneNumber = HidePhone.shown(AccountState.current(), phoneNumber);
                    }
                    infoView.addRow(label, phoneNumber, null, null);
                }
                if ((String) info.detail != null) {
                    String label = LocaleController.getString(2131750527, null);
                    infoView.addRow(label, (String) info.detail, null, null);
                }
                if ((String) info.note != null) {
                    String label = LocaleController.getString(2131750526, null);
                    infoView.addRow(label, (String) info.note, null, null);
                }

                ViewGroup container = new FrameLayout(context);
                // The table spans the container's width, wraps its height and has margins of 24,
                // 4, 24, 4.
                container.addView(infoView, LayoutParamsFactory.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.FILL_HORIZONTAL, 24.0F, 4.0F, 24.0F, 4.0F));

                // A one-element array lets the positive-button action and the dismiss listener
                // share the same flag object.
                final boolean[] button0Pressed = new boolean[1];
                AlertDialog$Builder builder = new AlertDialog$Builder(0, context, AuthRef.getDialogThemeProvider(auth));
                AlertDialogWindow alertDialog = builder.dialog;
                alertDialog.title = LocaleController.getString(2131750521, null);
                alertDialog.message = LocaleController.getString(2131750522, null);
                builder.setView(container);
                builder.setPositiveButton(LocaleController.getString(2131750528, null), new DialogClickAction(21, settingsRef, button0Pressed));
                // The negative button is given no listener.
                builder.setNegativeButton(LocaleController.getString(2131752589, null), null);
                alertDialog.setOnDismissListener(new DialogDismissAction(settingsRef, alertDialog, button0Pressed));
                // The dialog is stored on settingsRef before it is shown, so the screen holds a
                // reference while it is visible.
                settingsRef.currentDialog = alertDialog;
                alertDialog.show();
                return;
            case 13:
                BottomPanelFragment fragment2 = (BottomPanelFragment) target;
                newOffsetPx = (Integer) o;
                int top = fragment2.layoutState.offset;
                int keyboardHeight = newOffsetPx;
                // This uses the same dp(20) threshold as type 0, but measured from the layout's
                // stored offset instead of the status bar.
                boolean keyboardShown = (keyboardHeight - top) > AndroidUtilities.dp(20f);
                fragment2.keyboardShown = keyboardShown;
                float finalScrollY = fragment2.defaultTranslation;
                if (keyboardShown) {
                    int parentHeight = fragment2.rootView.getHeight();
                    int boardHeight = fragment2.bottomPanel.getMeasuredHeight();
                    // Keeps the panel above the keyboard. For example, a 2000px parent, an 800px
                    // keyboard and a 200px panel give 1000; a default translation of 1500 is
                    // lowered to 1000.
                    finalScrollY = Math.min(finalScrollY, parentHeight - keyboardHeight - boardHeight);
                }
                float finalTargetY = finalScrollY;
                // translationY is relative to the view's layout position, so the panel's top is
                // subtracted to reach the absolute target over 250ms.
                fragment2.bottomPanel.animate().translationY(finalTargetY - fragment2.bottomPanel.getTop()).setDuration(250).setInterpolator(ActionBarAnimations.interpolator).start();
                return;
            case 14:
                WebSearchFragment fragment3 = (WebSearchFragment) target;
                fragment3.query = (String) o;
                DelayedSearchRunnable searchRunnable = fragment3.searchRunnable;
                // Cancelling before rescheduling restarts the 100ms delay on every new query, so
                // fast typing runs one search after the input pauses.
                AndroidUtilities.cancelRunOnUiThread(searchRunnable);
                AndroidUtilities.runOnUiThreadDelayed(searchRunnable, 100L);
                return;
            case 15:
                PassportRef fragment4 = (PassportRef) target;
                Boolean ready = (Boolean) o;
                // The passport data is reloaded only when the result is true.
                if (ready) {
                    fragment4.reload();
                }
                return;
            case 16:
                ColorsFragment fragment5 = (ColorsFragment) target;
                View view2 = (View) o;
                ActionBarHost host = fragment5.parentFragment;
                // Each recognised view type gets the themed background and/or its own colour
                // update. PreviewContainer only invalidates its preview, and views of other types
                // are left untouched.
                if (view2 instanceof ColorHeaderView) {
                    view2.setBackgroundColor(host.getThemedColor(Theme.keyBackground));
                    ((ColorHeaderView) view2).updateColors();
                } else if (view2 instanceof org.telegram.ui.Cells.ImageTextCell) {
                    view2.setBackgroundColor(host.getThemedColor(Theme.keyBackground));
                    ((org.telegram.ui.Cells.ImageTextCell) view2).updateColors();
                } else if (view2 instanceof ColorListView) {
                    view2.setBackgroundColor(host.getThemedColor(Theme.keyBackground));
                    ((ColorListView) view2).updateColors();
                } else if (view2 instanceof org.telegram.ui.Cells.PlainCell) {
                    view2.setBackgroundColor(host.getThemedColor(Theme.keyBackground));
                } else if (view2 instanceof PreviewContainer) {
                    ((PreviewContainer) view2).previewView.invalidate();
                } else if (view2 instanceof ThemeOptionView) {
                    fragment5.updateOptionView((ThemeOptionView) view2);
                } else if (view2 instanceof PreviewCell) {
                    ((PreviewCell) view2).updateColors();
                }
                return;
            case 17:
                CanvasDrawer.drawOn((CanvasDrawer) target, (Canvas) o);
                return;
            case 18:
                PreviewCell fragment6 = (PreviewCell) target;
                Boolean preloaded = (Boolean) o;
                fragment6.animationView.restart();
                return;
            case 19:
                ((ValueController) target).setValue((Integer) o);
                return;
            case 20:
                LimitFragment fragment7 = (LimitFragment) target;
                fragment7.limit = (Integer) o;
                // Looks at the child at list position 4. A ButtonCell with no fixed size and a
                // positive limit has its text replaced in place; any other case rebuilds the list
                // through the adapter.
                View button = fragment7.listView.findChildAtPosition(4);
                if (button instanceof org.telegram.ui.Cells.ButtonCell && ((org.telegram.ui.Cells.ButtonCell) button).getFixedSize() <= 0 && fragment7.limit > 0) {
                    ((org.telegram.ui.Cells.ButtonCell) button).setText(fragment7.buildButtonText());
                } else {
                    fragment7.listView.adapter.refresh(true);
                }
                // State is refreshed in both branches after the new limit is stored.
                fragment7.updateState(true);
                return;
            case 21:
                PrivacySettingsActivity activity = (PrivacySettingsActivity) target;
                ArrayList loadedItems = (ArrayList) o;
                // The loaded items replace the previous contents instead of being appended.
                activity.loadedItems.clear();
                activity.loadedItems.addAll(loadedItems);
                activity.updateRows(true);
                return;
            case 22:
                TitleTextView2[] textViews = (TitleTextView2[]) target;
                Boolean softCollapse = (Boolean) o;
                RectF tmpRect = ProfileActivity.tmpRect;
                // Cross-fades the two titles. When softCollapse is true, the first fades to alpha
                // 0 and scales to 0.8 while the second grows to full size; false reverses this.
                // Both animations run 600ms with the same interpolator.
                ViewPropertyAnimator value1 = textViews[0].animate().alpha(softCollapse ? 0 : 1).scaleX(softCollapse ? 0.8f : 1).scaleY(softCollapse ? 0.8f : 1);
                AnimatorHelper.start(value1, Interpolators.DEFAULT, 600L);
                textViews[1].animate().alpha(softCollapse ? 1 : 0).scaleX(softCollapse ? 1 : 0.8f).scaleY(softCollapse ? 1 : 0.8f).setInterpolator(Interpolators.DEFAULT).setDuration(600L).start();
                return;
            case 23:
                View clickedView = (View) o;
                StickersActivity.handleViewClick((StickersActivity) target, clickedView);
                return;
            case 24:
                ThemeActivity fragment8 = (ThemeActivity) target;
                TL_account.contentSettings settings = (TL_account.contentSettings) o;
                ThemeActivity.applyContentSettings(fragment8, settings);
                return;
            case 25:
                ((ValueController) target).setValue((Integer) o);
                return;
            case 26:
                PremiumBoostsFragment fragment9 = (PremiumBoostsFragment) target;
                TL_stories.TL_premium_boostsStatus status = (TL_stories.TL_premium_boostsStatus) o;
                fragment9.boostsStatus = status;
                return;
            default:
                // Any type other than 0 to 26 is treated as a sticker-pack result and triggers a
                // reload.
                StickerPackFragment fragment10 = (StickerPackFragment) target;
                TLRPC.TL_messages_stickerSet loadedSet = (TLRPC.TL_messages_stickerSet) o;
                fragment10.reload(true);
                return;
        }
    }
}
