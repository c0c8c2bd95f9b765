/*
 * One of a pair of callbacks that each store a resolved link map on LaunchActivity: mode 0 sets
 * primaryLinkMap, any other mode sets secondaryLinkMap. Each checks whether the other map is
 * already present, so whichever task runs second, with both maps non-null, opens the link.
 */
package org.telegram.ui;

import java.util.HashMap;

import org.telegram.messenger.LinkTarget;

public final class LaunchCompletionTask implements Runnable {
    public final int mode;
    public final LaunchActivity activity;
    public final HashMap map;
    public final LinkTarget[] parts;
    public final String url;

    public LaunchCompletionTask(LaunchActivity launchActivity, HashMap hashMap, LinkTarget[] linkTargets, String str, int i) {
        this.mode = i;
        this.activity = launchActivity;
        this.map = hashMap;
        this.parts = linkTargets;
        this.url = str;
    }

    public final void run() {
        switch (mode) {
            case 0:
                LaunchActivity launchActivity = activity;
                HashMap hashMap = map;
                // The map is stored even when null, which overwrites any earlier value and keeps
                // the link from opening.
                launchActivity.primaryLinkMap = hashMap;
                if (launchActivity.secondaryLinkMap != null && hashMap != null) {
                    LinkTarget[] linkTargets = parts;
                    // parts[1] goes first and parts[0] second, so the array must hold at least two
                    // entries.
                    launchActivity.openResolvedLink(linkTargets[1], linkTargets[0], url);
                }
                break;
            default:
                LaunchActivity launchActivity0 = activity;
                HashMap hashMap0 = map;
                launchActivity0.secondaryLinkMap = hashMap0;
                if (hashMap0 != null && launchActivity0.primaryLinkMap != null) {
                    LinkTarget[] linkTargets0 = parts;
                    launchActivity0.openResolvedLink(linkTargets0[1], linkTargets0[0], url);
                }
        }
    }
}
