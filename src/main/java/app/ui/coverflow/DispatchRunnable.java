/*
 * Performs one of many actions, chosen by the type fixed at construction, on a target whose class
 * that type implies. run casts target to match, so a type paired with the wrong target fails with
 * a ClassCastException. Type 0 advances a rotating cube's animation or free spin by one frame,
 * re-sorts its faces and passes its frame runnable on while the view is attached. Types 1 to 28
 * are one-shot callbacks for views, dialogs, animators and the story viewer. Any other value,
 * including a negative one, reaches the peer-page update in default.
 */
package app.ui.coverflow;

import android.animation.ValueAnimator;
import android.opengl.Matrix;

import dialogs.ActionSheet;
import enums.EnumOrdinals;
import media.PausableView;
import notices.Notices;
import platform.ActivityChecks;
import playback.PlaybackSession;
import sheets.RevealController;
import sheets.SheetHost;
import sorting.DispatchComparator;
import state.ViewState;
import stories.CloseAction;
import stories.LoopingPlayer;
import stories.PageCallback;
import stories.PageDelegate;
import stories.PeerUpdate;
import stories.PlayerHelper;
import stories.RefreshAction;
import stories.ResultCallback;
import stories.SessionCloser;
import stories.StoriesAdapter;
import stories.StoriesLoader;
import stories.StoryActionHolder;
import stories.StoryActions;
import stories.StoryEditor;
import stories.StoryPeerPage;
import stories.StoryPlayer;
import stories.StorySheet;
import stories.StoryViewer;
import stories.ViewerPageDelegate;
import stories.VisibilityToggle;
import widgets.DeferredSetter;
import widgets.DelayedTask;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.ActionBarPopupWindow$ActionBarPopupWindowLayout;
import org.telegram.ui.ActionBar.j2_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.gr;
import org.telegram.ui.Components.n9_2;
import org.telegram.ui.Components.ph0;
import org.telegram.ui.Components.yo0;
import org.telegram.ui.Components.zi0;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Stories.ProfileStoriesView;
import org.telegram.ui.ow;
import org.telegram.ui.vn;
import org.telegram.ui.wx;

// Runs one of several UI actions, selected by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own cases; every other value runs default.
     */
    public final int type;
    /**
     * Its runtime class must match what the chosen case casts it to.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Steps a cube by one frame. An animation object takes priority. Without one,
                // leftover velocity above 1e-4 on either axis is applied instead.
                CubeView glView = (CubeView) target;
                boolean rotateNeeded = false;
                CubeAnimation animator = glView.animation;
                if (animator != null) {
                    CubeView browser = animator.view;
                    float[] baseRotation = animator.startMatrix;
                    // A paused animation, or one at stepIndex 0, is not advanced. rotateNeeded is
                    // still set below, so faces are re-sorted every frame while any animation
                    // exists.
                    if (!animator.paused && animator.stepIndex != 0) {
                        if (animator.freeSpin) {
                            browser.applyVelocity();
                        } else {
                            // What happens depends on the step before stepIndex. Ordinals 1 and 2
                            // coast on velocity for framesLeft frames. Ordinal 3 eases the
                            // rotation toward endMatrix. Any other ordinal does nothing this
                            // frame.
                            CubeAnimationStep previous = (CubeAnimationStep) animator.steps.get(animator.stepIndex - 1);
                            int variant = EnumOrdinals.ordinal(previous.type);
                            if (variant != 1 && variant != 2) {
                                if (variant == 3) {
                                    // This works out to progress = 1 - (framesLeft /
                                    // frameCount)^3, an ease-out from 0 to 1. Example: frameCount
                                    // 20 and framesLeft 10 give 1 - 0.125 = 0.875, which leaves
                                    // inertiaProgress at 0.125.
                                    float progress = 1.0F - (float) Math.pow(1.0F - (1.0F - (float) animator.framesLeft / (float) animator.frameCount), 3.0D);
                                    float inertiaProgress = 1.0F - progress;
                                    // While the fading spin is still above 1e-4 on either axis, it
                                    // is scaled by 0.96 and turned into rotations about the two
                                    // axes through CubeView.setRotation. These are multiplied into
                                    // startMatrix in place, so the start of the blend drifts with
                                    // the remaining spin every frame. inertiaMatrix is reused for
                                    // both axes.
                                    if (Math.abs(inertiaProgress * animator.spinX) > 1.0E-4F || Math.abs(inertiaProgress * animator.spinY) > 1.0E-4F) {
                                        float[] inertiaMatrix = new float[16];
                                        float xRotation = inertiaProgress * animator.spinX * 0.96F;
                                        CubeView.setRotation(1.0F, 0.0F, xRotation, inertiaMatrix);
                                        CubeView.multiply(inertiaMatrix, baseRotation, baseRotation);
                                        float yRotation = inertiaProgress * animator.spinY * 0.96F;
                                        CubeView.setRotation(0.0F, 1.0F, yRotation, inertiaMatrix);
                                        CubeView.multiply(inertiaMatrix, baseRotation, baseRotation);
                                    }
                                    float[] startValues = animator.endMatrix;
                                    float[] targetValues = browser.rotation;
                                    // Each of the 16 entries of the view's rotation is recomputed
                                    // through a_2.y from endMatrix, the drifting start matrix and
                                    // progress.
                                    for (int index = 0; index < 16; index++) {
                                        float target = baseRotation[index];
                                        targetValues[index] = com.google.android.recaptcha.internal.a_2.y(startValues[index], target, progress, target);
                                    }
                                    // Re-orthonormalize the rotation basis
                                    float[] xVector = new float[]{targetValues[0], targetValues[1], targetValues[2]};
                                    // In android.opengl's column-major layout, entries 0-2, 4-6
                                    // and 8-10 are the first three columns. The x column keeps its
                                    // direction, z is derived from x and y, then y from z and x,
                                    // through CubeView.cross. Entries 3, 7 and 11 to 15 stay as
                                    // blended.
                                    float[] yVector = new float[]{targetValues[4], targetValues[5], targetValues[6]};
                                    float[] zVector = new float[3];
                                    CubeView.normalize(xVector);
                                    CubeView.cross(xVector, yVector, zVector);
                                    CubeView.normalize(zVector);
                                    CubeView.cross(zVector, xVector, yVector);
                                    targetValues[0] = xVector[0];
                                    targetValues[1] = xVector[1];
                                    targetValues[2] = xVector[2];
                                    targetValues[4] = yVector[0];
                                    targetValues[5] = yVector[1];
                                    targetValues[6] = yVector[2];
                                    targetValues[8] = zVector[0];
                                    targetValues[9] = zVector[1];
                                    targetValues[10] = zVector[2];
                                    animator.framesLeft--;
                                    // At the end of the countdown the rotation is set exactly to
                                    // endMatrix and velocity is zeroed, so no blend error or
                                    // coasting carries into the next step.
                                    if (animator.framesLeft <= 0) {
                                        System.arraycopy(animator.endMatrix, 0, browser.rotation, 0, 16);
                                        browser.velocityX = 0.0F;
                                        browser.velocityY = 0.0F;
                                        animator.nextStep();
                                    }
                                }
                            } else {
                                // Coasting steps count down the same way as eased steps but skip
                                // the matrix blend.
                                browser.applyVelocity();
                                animator.framesLeft--;
                                if (animator.framesLeft <= 0) {
                                    animator.nextStep();
                                }
                            }
                        }
                    }
                    rotateNeeded = true;
                } else if (Math.abs(glView.velocityX) > 1.0E-4F || Math.abs(glView.velocityY) > 1.0E-4F) {
                    glView.applyVelocity();
                    rotateNeeded = true;
                }
                // Face order is refreshed when the cube turned this frame or while touchTracker is
                // non-null. Each face normal is rotated and its z component is stored as that
                // face's depth before faceOrder is sorted.
                if (rotateNeeded || glView.touchTracker != null) {
                    for (int faceIndex = 0; faceIndex < 6; faceIndex++) {
                        Matrix.multiplyMV(glView.tempVector, 0, glView.rotation, 0, glView.faceNormals[faceIndex], 0);
                        glView.faceDepths[faceIndex] = glView.tempVector[2];
                    }
                    Arrays.sort(glView.faceOrder, new DispatchComparator(glView, 6));
                    glView.invalidate();
                }
                // If the view is detached, frameRunnable is not passed on from here.
                if (glView.isAttachedToWindow()) {
                    AndroidUtilities.h3(glView.frameRunnable, 16L);
                }
                return;
            }
            case 1:
                ((AnimatedView) target).invalidate();
                return;
            case 2:
                ((AnimatedDrawable) target).invalidateSelf();
                return;
            case 3: {
                // Switches a gift preview between two image layers. With currentLayer 0 or 1,
                // images[currentLayer + 1] belongs to the current layer and images[2 -
                // currentLayer] is the other one.
                GiftPreviewView holder = (GiftPreviewView) target;
                Runnable resetRunnable = holder.switchRunnable;
                n9_2 inactiveImage = holder.images[2 - holder.currentLayer];
                // If the other layer's receiver returns false from J(), the switch is put off.
                // switchRunnable goes through r and then h3 with 150L, and nothing else changes on
                // this run.
                if (!inactiveImage.getImageReceiver().J()) {
                    AndroidUtilities.r(resetRunnable);
                    AndroidUtilities.h3(resetRunnable, 150L);
                    return;
                }
                ViewState visibleMessage = holder.viewState;
                // The switch happens only while attached and with a viewState in mode 1; otherwise
                // this run does nothing.
                if (visibleMessage != null && visibleMessage.mode == 1 && holder.isAttachedToWindow()) {
                    AndroidUtilities.r(resetRunnable);
                    // A running switch animator is cancelled before a new one replaces it in
                    // switchAnimator.
                    if (holder.switchAnimator != null) {
                        holder.switchAnimator.cancel();
                        holder.switchAnimator = null;
                    }
                    // Example: from currentLayer 0 the flip gives 1, with outgoing images[1] and
                    // incoming images[2], the image checked through J() above. From 1 it gives 0,
                    // with outgoing images[2] and incoming images[1].
                    int nextLayerIndex = 1 - holder.currentLayer;
                    holder.currentLayer = nextLayerIndex;
                    n9_2 outgoingHeader = holder.images[2 - nextLayerIndex];
                    n9_2 incomingHeader = holder.images[holder.currentLayer + 1];
                    ph0 outgoingCell = outgoingHeader.getImageReceiver().B();
                    ph0 incomingCell = incomingHeader.getImageReceiver().B();
                    // The outgoing cell's t() value is passed to the incoming cell only when both
                    // receivers return a cell from B().
                    if (incomingCell != null && outgoingCell != null) {
                        incomingCell.T(false, outgoingCell.t());
                    }
                    // All three cycles advance. The model's next value is not stored here, the
                    // backdrop goes into the incoming layer's slot, and the pattern is always set
                    // at index 1.
                    holder.modelCycle.next();
                    holder.backdrops[holder.currentLayer + 1] = (TL_stars.starGiftAttributeBackdrop) holder.backdropCycle.next();
                    holder.setBackdrop(holder.currentLayer + 1, holder.backdrops[holder.currentLayer + 1]);
                    holder.setPattern(1, (TL_stars.starGiftAttributePattern) holder.patternCycle.next(), true);
                    holder.refresh();
                    float currentLayer = holder.currentLayer;
                    // Animates from the old layer value to the new one, 0 to 1 or 1 to 0, over 320
                    // ms.
                    holder.switchAnimator = ValueAnimator.ofFloat(1.0F - currentLayer, currentLayer);
                    holder.switchAnimator.addUpdateListener(new DispatchUpdateListener(holder, 2));
                    holder.switchAnimator.addListener(new SwitchAnimationListener(holder));
                    holder.switchAnimator.setDuration(320L);
                    holder.switchAnimator.setInterpolator(gr.h);
                    holder.switchAnimator.start();
                }
                return;
            }
            case 4: {
                AlignedListView chatListView = (AlignedListView) target;
                // Alignment runs only when an aligner exists and alignPosition is not -1.
                if (chatListView.aligner != null && chatListView.alignPosition != -1) {
                    chatListView.trace("POSTED_ALIGN");
                    chatListView.aligner.apply();
                }
                return;
            }
            case 5:
                ((PausableView) target).setPaused(true);
                return;
            case 6:
                AndroidUtilities.J3((EditTextBoldCursor) target);
                return;
            case 7:
                ((PopupDialog[]) target)[0].dismiss();
                return;
            case 8:
                // Cases 8 and 9 show the same localized text, each using its own view's context.
                Notices.show(((ActionCellView) target).getContext(), LocaleController.M0(2131744967, null));
                return;
            case 9:
                Notices.show(((ActionRowView) target).getContext(), LocaleController.M0(2131744967, null));
                return;
            case 10: {
                RevealController revealView = (RevealController) ((yo0) target).a;
                zi0 swipeHelper = revealView.swipeHelper;
                // The swipe helper is optional; the host closes either way.
                if (swipeHelper != null) {
                    swipeHelper.d(true);
                }
                revealView.host.close(true);
                return;
            }
            case 11:
                ((ValueAnimator) target).start();
                return;
            case 12: {
                SheetHost fragment = (SheetHost) target;
                j2_2 host = fragment.parent.fragment;
                // When the parent fragment is a vn, the sheet is shown on it. Otherwise the sheet,
                // still built with that fragment, is shown on the result of LaunchActivity.O(),
                // and nothing is shown if that result is null.
                if (host instanceof vn) {
                    host.showDialog(new ActionSheet(host, 11, false));
                } else {
                    j2_2 lastFragment = LaunchActivity.O();
                    if (lastFragment != null) {
                        lastFragment.showDialog(new ActionSheet(host, 11, false));
                    }
                }
                return;
            }
            case 13: {
                ow chatImageView = (ow) target;
                wx parent = chatImageView.P0;
                if (parent.M && parent.j4().I()) {
                    parent.F0.h();
                } else {
                    parent.J4(true, true);
                }
                return;
            }
            case 14:
                ((VisibilityToggle) target).view.setShown(false);
                return;
            case 15: {
                CloseAction closer = (CloseAction) target;
                StoryPlayer player = closer.player;
                NotificationCenter.f(player.currentAccount).k(176, player.getItem());
                return;
            }
            case 16: {
                PlayerHelper helper = (PlayerHelper) target;
                StoryViewer manager = helper.viewer;
                // Resuming needs every check to pass: a viewer, an active helper, a session in
                // state 0, and a LaunchActivity instance for which ActivityChecks.canResume is
                // true. If any check fails, playback is left as it is.
                if (manager != null && helper.isActive()) {
                    PlaybackSession playerState = helper.session;
                    if (playerState != null && playerState.state == 0) {
                        LaunchActivity launchActivity = LaunchActivity.D1;
                        if (launchActivity != null && ActivityChecks.canResume(launchActivity)) {
                            manager.resume();
                        }
                    }
                }
                return;
            }
            case 17: {
                PlaybackSession session = ((SessionCloser) target).helper.session;
                // Without a session there is nothing to stop.
                if (session != null) {
                    session.stop();
                }
                return;
            }
            case 18:
                ((RefreshAction) target).target.refresh();
                return;
            case 19: {
                PageCallback dialogType = (PageCallback) target;
                StoryPeerPage page = dialogType.page;
                PageDelegate playerListener = page.delegate;
                // With no delegate the page does nothing.
                if (playerListener != null) {
                    // A page held by touch, menu or input does not advance. A looping video goes
                    // back through loopBack; otherwise playPosition returns to 0.
                    if (page.pausedByTouch || page.pausedByMenu || page.pausedByInput) {
                        if (page.videoState.looping) {
                            ((LoopingPlayer) page.playerHolder.player).loopBack();
                        } else {
                            page.playPosition = 0L;
                        }
                    } else {
                        // Otherwise the viewer tries the next story of the current peer, then the
                        // next peer, and closes only if both report false. The next peer is not
                        // tried when the next story succeeds. The delegate must be a
                        // ViewerPageDelegate for this cast to hold.
                        StoryViewer player = ((ViewerPageDelegate) playerListener).viewer;
                        if (!player.pager.getCurrentPeerView().switchToNext(true) && !player.pager.switchToNextPeer(true)) {
                            player.close(true);
                        }
                    }
                }
                return;
            }
            case 20: {
                ActionBarPopupWindow$ActionBarPopupWindowLayout castPopupLayout = (ActionBarPopupWindow$ActionBarPopupWindowLayout) target;
                // A layout without swipe-back is left alone.
                if (castPopupLayout.getSwipeBack() == null) {
                    return;
                }
                castPopupLayout.getSwipeBack().b(true);
                return;
            }
            case 21:
                AndroidUtilities.b4((ProfileStoriesView) target);
                return;
            case 22:
                StoryActions.perform(((StoryActionHolder) target).story);
                return;
            case 23: {
                StorySheet castPopup = (StorySheet) target;
                // close is called only while the sheet is showing, so a run after it has closed
                // does nothing.
                if (castPopup.isShowing()) {
                    castPopup.close(true);
                }
                return;
            }
            case 24: {
                DeferredSetter selectedState = (DeferredSetter) target;
                // scheduled is cleared only after apply returns, so it stays true if apply throws.
                selectedState.apply(selectedState.pendingValue);
                selectedState.scheduled = false;
                return;
            }
            case 25:
                ((DelayedTask) target).run();
                return;
            case 26: {
                StoriesAdapter adapter = (StoriesAdapter) target;
                // The adapter is reset first, so update(true) runs on reset state.
                adapter.reset();
                adapter.update(true);
                return;
            }
            case 27:
                ((ResultCallback) target).onResult(null);
                return;
            case 28:
                ((StoryEditor) target).rebuild();
                return;
            // Every type outside 0 to 28 ends up here, negatives included. A null items list
            // leaves any earlier pendingItems in place.
            default: {
                PeerUpdate callback = (PeerUpdate) target;
                ArrayList messages = callback.items;
                if (messages != null) {
                    callback.page.pendingItems = messages;
                }
                StoryPeerPage userProfileActivity = callback.page;
                long dialogId = callback.dialogId;
                // The page is rebuilt when the peer changed or items are pending, whether they
                // were set just now or left from before. pendingItems is not cleared here, so
                // later runs for the same peer rebuild again while it stays non-null.
                if (userProfileActivity.dialogId != dialogId || userProfileActivity.pendingItems != null) {
                    userProfileActivity.dialogId = dialogId;
                    userProfileActivity.updateHeader();
                    userProfileActivity.updateViews();
                    userProfileActivity.updatePosition(true);
                    // Stories already on the peer are set with true. Otherwise stories found by
                    // findStories are set with false. Only when none are found does loadStories
                    // supply them, set with true.
                    TL_stories.PeerStories peerStories = userProfileActivity.peer.stories;
                    if (peerStories != null) {
                        userProfileActivity.storiesLoader.setStories(peerStories, true);
                    } else {
                        StoriesLoader storiesController = userProfileActivity.storiesLoader;
                        TL_stories.PeerStories localStories = storiesController.findStories(dialogId);
                        boolean loadFromServer = false;
                        if (localStories == null) {
                            localStories = storiesController.loadStories(dialogId);
                            loadFromServer = true;
                        }
                        storiesController.setStories(localStories, loadFromServer);
                    }
                }
                return;
            }
        }
    }
}
