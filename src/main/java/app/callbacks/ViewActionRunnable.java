/*
 * A single Runnable that picks one of many deferred UI or state updates by type. It casts target
 * to the class that branch expects and passes enabled as the on/off flag. Each branch casts
 * without checking, so type must match the target's class or the cast throws ClassCastException.
 * Any type outside 0–28 is treated as a StatusPanel. The fields are final, so one instance repeats
 * the same action every time it runs.
 */
package app.callbacks;

import android.content.Context;
import android.media.AudioManager;

import app.telbero.extension.telegram.misc.Haptics;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.CompletionCallback;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.camera.CameraController;
import org.telegram.messenger.voip.VideoCapturerDevice;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.messenger.voip.VoipAudioManager;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ChatThemeItem;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeRef;
import org.telegram.ui.ActionBar.TouchMenuView;
import org.telegram.ui.Components.AdaptivePanel;
import org.telegram.ui.Components.AuthRef;
import org.telegram.ui.Components.BaseFrameLayout;
import org.telegram.ui.Components.BaseSuggestionView;
import org.telegram.ui.Components.DialogWallpaperHost;
import org.telegram.ui.Components.EmbedBlockCell;
import org.telegram.ui.Components.EmbedHost;
import org.telegram.ui.Components.MediaQueue;
import org.telegram.ui.Components.MediaStateGroup;
import org.telegram.ui.Components.PagerController;
import org.telegram.ui.Components.PhotoEditor;
import org.telegram.ui.Components.PhotoEditorState;
import org.telegram.ui.Components.PhotoStateGroup;
import org.telegram.ui.Components.SwitchableView;
import org.telegram.ui.Components.ThemeItem;
import org.telegram.ui.Components.ThemeItemsHolder;
import org.telegram.ui.AccountCallback;
import org.telegram.ui.ChatFragment;
import org.telegram.ui.FilterPanel;
import org.telegram.ui.HintContainer;
import org.telegram.ui.MessageHost;
import org.telegram.ui.PeerSettingsFragment;
import org.telegram.ui.PremiumPreviewFragment;
import org.telegram.ui.StatusPanel;
import org.telegram.ui.web.WebViewCallback;
import org.telegram.ui.web.WebViewHolder;

import widgets.Toggleable;

public final class ViewActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0–28 have their own cases, and anything else reaches the
     * default branch.
     */
    public final int type;
    public final Object target;
    public final boolean enabled;

    public ViewActionRunnable(int type, Object target, boolean enabled) {

        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {

        final int id = type;
        final boolean flag = enabled;
        final Object object = target;

        switch (id) {
            case 0: {

                // Resets the bot web page for a reload: any current web view is faded out and the
                // progress bar is shown from zero. With flag false the bot user is bound and
                // loaded again; with flag true the bot user is cleared and nothing is loaded.
                final BotWebPage page = (BotWebPage) object;
                final WebProgressView progress = page.progressView;
                final WebViewHolder view = page.webViewHolder;

                if (view.getWebView() != null) {
                    view.getWebView().animate().cancel();
                    view.getWebView().animate().alpha(0f).start();
                }

                progress.setLoadProgress(0f);
                progress.setAlpha(1f);
                progress.setVisibility(android.view.View.VISIBLE);

                view.setBotUser(!flag ? MessagesController.getInstance(page.currentAccount).getUser(page.botId) : null);
                if (!flag) {
                    view.loadBot(page.currentAccount, page.botId);
                }

                // The follow-up callback is deferred until the holder account's notification
                // center is idle, after the reset above has been applied.
                NotificationCenter.getInstance(view.currentAccount).doOnIdle(new WebViewCallback(view, 1));

                break;
            }
            case 1: {

                ((Toggleable) object).setToggled(flag, false);

                break;
            }
            case 2: {

                final m2.u_2 listener = (m2.u_2) ((m2.t_2) object).c;
                final String value = g2.n0_2.a;
                final k2.j0_2 player = ((k2.d0_2) listener).a;

                // The store and the notification are skipped when the stored value already equals
                // flag, so running again with the same flag has no effect.
                if (player.d0 != flag) {
                    player.d0 = flag;
                    player.m.e(23, new k2.y_2(1, flag));
                }

                break;
            }
            case 3: {

                // Cases 3 to 7 each hand flag to a static notify or apply method on the target's
                // own class, passing the target instance back in.
                final CameraController controller = (CameraController) object;
                CameraController.notifyCameraState(controller, flag);

                break;
            }
            case 4: {

                final VideoCapturerDevice device = (VideoCapturerDevice) object;
                VideoCapturerDevice.notifyCapturerState(device, flag);

                break;
            }
            case 5: {

                final VoIPService service = (VoIPService) object;
                VoIPService.notifyServiceState(service, flag);

                break;
            }
            case 6: {

                final AudioManager manager = (AudioManager) object;
                VoipAudioManager.applyAudioState(manager, flag);

                break;
            }
            case 7: {

                final ConnectionsManager manager = (ConnectionsManager) object;
                ConnectionsManager.notifyConnectionState(manager, flag);

                break;
            }
            case 8: {

                // Carries out the deferred long press. It clears the stored pending press and
                // stops parents from intercepting the rest of the gesture. It gives haptic
                // feedback only when flag is true, then marks the view as long-pressed after
                // handling it.
                final TouchMenuView cell = (TouchMenuView) object;
                cell.pendingPress = null;

                if (cell.getParent() != null) {
                    cell.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (flag) {
                    Haptics.tap(cell, 0);
                }

                cell.handleLongPress(null, null);
                cell.longPressed = true;

                break;
            }
            case 9: {

                final Context context = (Context) object;
                // Flag picks which of two string resources is shown in the toast.
                notices.Toasts.show(context, LocaleController.getString(flag ? 2131753038 : 2131748391, null));

                break;
            }
            case 10: {

                final MessageHost host = (MessageHost) object;
                final android.view.View loading = host.owner.loadingView;

                // The loading view is only ever hidden here; a false flag or a missing view leaves
                // everything as it is.
                if (loading != null && flag) {
                    loading.setVisibility(android.view.View.GONE);
                }

                break;
            }
            case 11: {

                final ChatFragment fragment = (ChatFragment) object;
                // The new setting goes onto the cached full chat info, which is then written back
                // through putChatFull.
                fragment.chatInfo.autotranslation = flag;
                fragment.getMessagesController().putChatFull(fragment.chatInfo, false);

                break;
            }
            case 12: {

                final DialogWallpaperHost host = (DialogWallpaperHost) object;
                final ThemeItemsHolder prepared = host.itemsHolder;

                // Nothing happens while the theme items are not prepared or the host is closing.
                if (prepared == null || prepared.items == null || host.closing) {
                    break;
                }

                // Switches to dark for true or light for false. A selected item's chat theme is
                // then reapplied with the current wallpaper, or with null when the default
                // wallpaper is in use.
                host.setDarkMode(flag, true);

                if (host.selectedItem != null) {
                    host.themeChanged = true;

                    final TLRPC.WallPaper paper = host.usesDefaultWallpaper() ? null : host.themeDelegate.currentWallpaper;
                    final ChatThemeItem ref = host.selectedItem.chatTheme;

                    // A default chat theme is passed as null rather than as the item itself.
                    if (ref.isDefault) {
                        host.themeDelegate.setCurrentTheme(null, paper, false, flag, false);
                    } else {
                        host.themeDelegate.setCurrentTheme(ref, paper, false, flag, false);
                    }
                }

                if (AndroidUtilities.isThemeSwitchAllowed()) {
                    final ThemeRef theme = DialogWallpaperHost.getThemeFor(flag);
                    if (theme != null && theme != Theme.defaultTheme) {
                        // Records whether the new mode differs from the mode the host started in;
                        // for example, starting dark with flag false gives true.
                        host.themeSwitched = flag != host.startedDark;
                        host.applyTheme(theme);
                    }
                }

                // Every theme item gets mode 1 for dark or 0 for light, and one change
                // notification then covers them all.
                if (prepared.items != null) {
                    for (int i = 0; i < prepared.items.size(); i++) {
                        ((ThemeItem) prepared.items.get(i)).themeMode = flag ? 1 : 0;
                    }
                    prepared.notifyItemsChanged();
                }

                break;
            }
            case 13: {

                final EmbedBlockCell cell = (EmbedBlockCell) object;
                // Only a false flag hides the preview; true leaves its visibility untouched.
                if (!flag) {
                    cell.previewView.setVisibility(android.view.View.GONE);
                }

                break;
            }
            case 14: {

                final MediaQueue queue = (MediaQueue) object;
                // Reapplies the flag to whichever item is currently selected.
                queue.updateItem(queue.selectedItem, flag);

                break;
            }
            case 15: {

                final EmbedHost host = (EmbedHost) object;
                if (!flag) {
                    host.overlayView.setVisibility(android.view.View.GONE);
                }

                break;
            }
            case 16: {

                final PhotoEditor editor = (PhotoEditor) object;
                // The whole start sequence is skipped while the control view is locked.
                if (!editor.controlView.locked) {
                    // A failure in haptic feedback is swallowed so it cannot stop the start
                    // sequence.
                    try {
                        Haptics.tapWithFlags(editor.controlView, 3, 2);
                    } catch (Exception ignored) {

                    }
                    AndroidUtilities.lockOrientation(editor.controlView.fragment.getParentActivity());
                    // Starts from the saved position when flag is true, or from 0 otherwise, and
                    // stamps the start time with the wall clock.
                    editor.controlView.startPosition = flag ? editor.controlView.savedPosition : 0;
                    editor.controlView.startTime = System.currentTimeMillis();
                    editor.controlView.started = true;
                    editor.controlView.update();
                    editor.controlView.invalidate();

                    // The owner is posted with false to observers on the control view's account
                    // once the state is set.
                    NotificationCenter.getInstance(editor.controlView.currentAccount)
                            .postNotificationName(155, editor.controlView.owner, false);
                }

                break;
            }
            case 17: {

                final EmbedBlockCell cell = (EmbedBlockCell) object;
                // Flag picks which reason text is passed to updateHeight.
                cell.updateHeight(flag ? "shown after a change away" : "shown, height differs", false);

                break;
            }
            case 18: {

                final BaseSuggestionView view = (BaseSuggestionView) object;
                // Opens the premium preview with a source string chosen by flag: upload_speed for
                // true, download_speed for false.
                view.fragment.presentFragment(new PremiumPreviewFragment(0, flag ? "upload_speed" : "download_speed"));

                break;
            }
            case 19: {

                final BaseFrameLayout baseFrameLayout = (BaseFrameLayout) object;
                // Only a false flag hides the hint; true leaves it as it was.
                if (!flag) {
                    baseFrameLayout.hintView.setVisibility(android.view.View.GONE);
                }

                break;
            }
            case 20: {

                final PagerController controller = (PagerController) object;

                if (!flag) {
                    // Cases 20 and 21 only make the placeholder visible when flag is false; true
                    // leaves it as it was.
                    controller.container.placeholder.setVisibility(android.view.View.VISIBLE);
                }

                break;
            }
            case 21: {

                final AuthRef ref = (AuthRef) object;

                if (!flag) {
                    ref.container.placeholder.setVisibility(android.view.View.VISIBLE);
                }

                break;
            }
            case 22: {

                final PhotoStateGroup editor = (PhotoStateGroup) object;
                final ArrayList list = editor.states;
                final PhotoEditorState state = editor.currentState;

                // Flag is applied through the current state first and then through every state in
                // the list, so a current state that is also listed is applied twice.
                if (state != null) {
                    state.apply(editor.target, flag);
                }
                for (int i = 0; i < list.size(); i++) {
                    ((PhotoEditorState) list.get(i)).apply(editor.target, flag);
                }

                break;
            }
            case 23: {

                final MediaStateGroup queue = (MediaStateGroup) object;
                final ArrayList list = queue.states;
                final PhotoEditorState state = queue.currentState;

                // Same order as case 22: the current state first, then each listed state, all
                // against the group's target.
                if (state != null) {
                    state.apply(queue.target, flag);
                }
                for (int i = 0; i < list.size(); i++) {
                    ((PhotoEditorState) list.get(i)).apply(queue.target, flag);
                }

                break;
            }
            case 24: {

                final CompletionCallback controller = (CompletionCallback) object;
                // Completes the callback with null as the first argument and flag as the second.
                controller.onComplete(null, flag);

                break;
            }
            case 25: {

                final SwitchableView view = (SwitchableView) object;
                view.setActive(flag);

                break;
            }
            case 26: {

                final PeerSettingsFragment host = (PeerSettingsFragment) object;
                // Passes the client user id when flag is true or -1 otherwise, along with an
                // AccountCallback bound to the host.
                org.telegram.ui.Components.MenuPopupHelper.show(
                        host.getParentActivity(),
                        flag ? host.getUserConfig().getClientUserId() : -1,
                        new AccountCallback(host),
                        host.getResourceProvider()
                );

                break;
            }
            case 27: {

                final FilterPanel panel = (FilterPanel) object;
                // Sets the enabled state of whichever filter is currently selected.
                panel.setFilterEnabled(panel.selectedFilter, flag);

                break;
            }
            case 28: {

                final HintContainer controller = (HintContainer) object;

                // Only a false flag hides the hint view.
                if (!flag) {
                    controller.hintView.setVisibility(android.view.View.GONE);
                }

                break;
            }
            default: {

                // Any unmatched type lands here and is cast to StatusPanel; only a false flag
                // hides the status view.
                final StatusPanel ref = (StatusPanel) object;

                if (!flag) {
                    ref.statusView.setVisibility(android.view.View.GONE);
                }

                break;
            }

        }
    }
}
