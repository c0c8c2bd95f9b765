/*
 * UI task that manages the end-of-video frame preview of a PhotoViewer held in a ValueHolder. Kind
 * 0 resets the preview when the player has changed, and skips loading when the underlying player
 * reports status code 6 or 7. Otherwise it starts one background load once fewer than 5250 units
 * of playback remain, then records the player for the next run. Every other kind hides the
 * preview.
 */
package org.telegram.ui;

import android.net.Uri;

import holders.ValueHolder;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.ComponentsTask;
import org.telegram.ui.Components.VideoPlayer;

public final class ViewerFrameTask implements Runnable {
    public final int kind;
    public final ValueHolder owner;

    public ViewerFrameTask(ValueHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PhotoViewer photoViewer = (PhotoViewer) owner.value;
                EndPreviewView preview = photoViewer.endFramePreview;
                if (preview != null) {
                    VideoPlayer videoPlayer = photoViewer.videoPlayer;
                    // A different player, including null, makes the current preview stale. The
                    // flags are cleared, a pending load is outdated by bumping requestCount, and
                    // the image is made transparent.
                    if (preview.player != videoPlayer) {
                        preview.loaded = false;
                        preview.failed = false;
                        if (preview.loading) {
                            preview.requestCount++;
                            preview.loading = false;
                        }
                        preview.setImageResource(android.R.color.transparent);
                    }
                    boolean skipPreview = false;
                    if (videoPlayer != null) {
                        k2.j0_2 player = videoPlayer.exoPlayer;
                        if (player != null) {
                            // Exceptions from probing the player are swallowed and leave
                            // skipPreview false, so loading goes ahead as usual.
                            try {
                                player.F1();
                                d2.v state = player.S;
                                if (state != null) {
                                    d2.n_2 info = state.I;
                                    if (info != null) {
                                        int code = info.c;
                                        if (code == 6 || code == 7) {
                                            skipPreview = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (!skipPreview) {
                            // For example, a duration of 60000 and a position of 55000 leave 5000,
                            // which is below 5250, so a load starts.
                            long remaining = videoPlayer.getDuration() - videoPlayer.getCurrentPosition();
                            // Only one load starts per player, because loaded, failed or loading
                            // each block a new request until the player changes.
                            if (!preview.loaded && !preview.failed && !preview.loading) {
                                // start loading the preview shortly before playback ends
                                if (remaining < 5250) {
                                    Uri uri = videoPlayer.uri;
                                    // Each load carries its own incremented requestCount as its
                                    // id, passed to ComponentsTask kind 23 on the global queue.
                                    int requestId = preview.requestCount + 1;
                                    preview.requestCount = requestId;
                                    Utilities.globalQueue.postRunnable(new ComponentsTask(preview, uri, requestId, 23));
                                    preview.loading = true;
                                }
                            }
                        }
                    }
                    // The player is stored after the checks, so the next run compares against it.
                    // It is stored even when the preview load was skipped.
                    preview.player = videoPlayer;
                    break;
                }
                break;
            }
            case 1:
                // Kind 1 and the default kind do the same thing: they only hide the preview.
                EndPreviewView.hide(((PhotoViewer) owner.value).endFramePreview);
                break;
            default:
                EndPreviewView.hide(((PhotoViewer) owner.value).endFramePreview);
                break;
        }
    }
}
