/*
 * Tests the widget runtime around WidgetSandboxSession and WidgetHost: constructor checks,
 * starting a session off the main thread, keeping or dropping a queued frame by width, the frame
 * tick's flags, host insets and theme, haptic and link actions, the host's choice of frame, public
 * data responses with period clamping, and theme-derived colours and embed sizes. Many of these
 * touch static state such as WidgetSandbox.sandboxDir, the WidgetUtils maps and flag,
 * Theme.currentColors and the AndroidUtilities sizes, and the tests that change it reset it in
 * finally blocks or at their end.
 */
package org.telegram.utils.twidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import engine.WidgetEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AndroidUtilities2;
import org.telegram.messenger.MessageViewRef;
import org.telegram.messenger.TextMeasurer;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EmbedBlockCell;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Session for widget w with CPU multiplier 1 and null language and extra JSON, which read back
     * as en-US and {}.
     */
    private WidgetSandboxSession session() {
        return new WidgetSandboxSession(context, "w", "{}", 1, null, null);
    }

    /**
     * The width goes into both the render task and the snapshot; the height is 10 and only the
     * width matters to these tests.
     */
    private static LayerSnapshot frame(int width) {
        return new LayerSnapshot(new WidgetRenderTask(0, 0, width, 10), new WidgetTouchInput[0], 1, width, 10, 0, 0, 0, 0, 0, null, true, false);
    }

    @Test
    public void sessionChecksCpuMultiplierAndDefaultsNames() {
        // 0 and 5 lie just outside the accepted range 1 to 4.
        for (int bad : new int[]{0, 5}) {
            try {
                new WidgetSandboxSession(context, "w", "{}", bad, "de", "{}");
                fail();
            } catch (IllegalArgumentException expected) {
                assertEquals("CPU multiplier must be 1..4", expected.getMessage());
            }
        }
        WidgetSandboxSession session = session();
        assertEquals("en-US", session.language);
        assertEquals("{}", session.extraJson);
    }

    @Test
    public void sessionStartsOffTheMainThread() throws Exception {
        // The static directory is set only for this call and cleared before the asserts, so later
        // tests see none.
        WidgetSandbox.sandboxDir = context.getFilesDir();
        WidgetSandboxSession session = session();
        Throwable[] failure = {null};
        // createSession runs on a worker thread and any throwable is kept for an assertion on the
        // test thread.
        Thread start = new Thread(() -> {
            try {
                session.createSession(720);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        start.start();
        start.join();
        WidgetSandbox.sandboxDir = null;
        assertNull(failure[0]);
        // initialWidth records the width passed to createSession.
        assertEquals(720, session.initialWidth);
    }

    @Test
    public void queuedFrameIsKeptOnlyWithinOnePixelOfTheWidth() {
        WidgetSandboxSession session = session();
        session.initialWidth = 720;
        // A pending frame of 722 is 2 pixels off width 720, so it is dropped along with the
        // pending-load flag.
        session.pendingFrame = frame(722);
        session.hasPendingLoad = true;
        new WidgetActionTask(session, 1).run();
        assertNull(session.frameInFlight);
        assertFalse(session.hasPendingLoad);
        // 721 is within one pixel, so it becomes frameInFlight and the queue is emptied.
        LayerSnapshot kept = frame(721);
        session.pendingFrame = kept;
        new WidgetActionTask(session, 1).run();
        assertSame(kept, session.frameInFlight);
        assertNull(session.pendingFrame);
    }

    @Test
    public void tickWaitsForThePreviousOneAndConsumesFlagsWhenVisible() {
        WidgetSandboxSession session = session();
        // The handle and visibility are set so that the tick has a session it can act on.
        session.nativeHandle = 1;
        session.visible = true;
        session.hasScrolling.set(true);
        session.hasGesture.set(true);
        session.paused.set(true);
        // While paused is set, the tick leaves the scrolling flag untouched.
        new FrameTickCallback(session).doFrame(5);
        assertTrue(session.hasScrolling.get());
        session.paused.set(false);
        // Unpaused, the tick sets paused again, clears the scrolling and gesture flags and
        // frameCount becomes 5.
        new FrameTickCallback(session).doFrame(5);
        assertTrue(session.paused.get());
        assertFalse(session.hasScrolling.get());
        assertFalse(session.hasGesture.get());
        assertEquals(5, session.frameCount);
    }

    @Test
    public void hostInsetsAndThemeFollowTheirRules() {
        WidgetHost host = new WidgetHost(context, "w", "u");
        // With true, bottom 12.5 and corner 3 are written with two decimals and the corner goes to
        // cornerRight; top, right and left stay 0.
        host.setInsets(12.5f, 3f, true);
        assertEquals("{\"top\":0,\"right\":0,\"bottom\":12.50,\"left\":0,\"cornerLeft\":0,\"cornerRight\":3.00}", host.insetsJson);
        // With false, 20 leaves the stored 12.50 in place while 0 replaces it.
        host.setInsets(20f, 3f, false);
        assertTrue(host.insetsJson.contains("12.50"));
        host.setInsets(0f, 3f, false);
        assertTrue(host.insetsJson.contains("\"bottom\":0.00"));
        // The scheme dark sets darkTheme and darker clears it.
        host.setTheme("{\"colorScheme\":\"dark\"}");
        assertTrue(host.darkTheme);
        host.setTheme("{\"colorScheme\":\"darker\"}");
        assertFalse(host.darkTheme);
    }

    @Test
    public void aHapticActionTapsTheAttachedMessageView() throws Exception {
        WidgetHost host = new WidgetHost(context, "w", "u");
        host.engine = new WidgetEngine();
        WidgetEntry entry = new WidgetEntry();
        entry.host = host;
        // An attach count of 1 and a message view let the action reach that view.
        entry.attachCount = 1;
        entry.message = new MessageViewRef();
        entry.message.view = new View(context);
        // entries is static, so the finally block removes this key again.
        WidgetUtils.entries.put("haptic", entry);
        try {
            host.onAction(new JSONObject("{\"kind\":\"haptic\",\"haptic\":\"selection\"}"));
            // The selection haptic shows up on the message view as feedback code 4.
            assertEquals(4, shadowOf(entry.message.view).lastHapticFeedbackPerformed());
        } finally {
            WidgetUtils.entries.remove("haptic");
        }
    }

    @Test
    public void anOuterLinkAsksBeforeItOpens() throws Exception {
        WidgetHost host = new WidgetHost(context, "w", "u");
        host.engine = new WidgetEngine();
        ActionBarLayout[] shown = new ActionBarLayout[1];
        // The stack's top fragment receives the dialog, and this override keeps it for the
        // assertion.
        ActionBarHost top = new ActionBarHost() {
            @Override
            public ActionBarLayout showDialog(ActionBarLayout dialog) {
                return shown[0] = dialog;
            }
        };
        top.parentActivity = Robolectric.buildActivity(Activity.class).get();
        LaunchActivity.fragmentsStack.add(top);
        try {
            host.onAction(new JSONObject("{\"kind\":\"openLink\",\"url\":\"https://example.com\"}"));
            // The link is not opened directly; the dialog's message names the URL.
            assertEquals("Do you want to open https://example.com?", shown[0].message);
        } finally {
            LaunchActivity.fragmentsStack.remove(top);
            // The static flag is reset along with the stack so later tests start clear.
            WidgetUtils.linkDialogShown = false;
        }
    }

    @Test
    public void hostPrefersTheStartedSessionFrameOverAKeptOne() {
        WidgetHost host = new WidgetHost(context, "w", "u");
        host.session = session();
        host.viewWidth = 360;
        host.lastFrame = frame(361);
        host.session.frameInFlight = frame(300);
        // View width 360: a kept frame of 361 is within one pixel and beats the session's frame of
        // 300.
        assertSame(host.lastFrame, host.pickFrame());
        host.lastFrame = frame(362);
        // At 362 the kept frame is too far off and the session's frame is used.
        assertSame(host.session.frameInFlight, host.pickFrame());
        host.session.started = true;
        host.lastFrame = frame(360);
        // Once the session has started, its frame wins even over a kept frame of exactly 360.
        assertSame(host.session.frameInFlight, host.pickFrame());
    }

    @Test
    public void publicDataPeriodIsClampedAndOnlyLiveEntriesChange() {
        PublicDataRequest request = new PublicDataRequest();
        request.account = 1;
        request.peerId = 9;
        request.requestId = 4;
        // Requests are keyed by account and peer, here 1/9, matching the entries made below.
        WidgetUtils.publicDataRequests.put("1/9", request);
        WidgetEntry live = entry("a", false);
        WidgetEntry frozen = entry("b", true);
        TLRPC.TL_messages_widgetPublicData data = new TLRPC.TL_messages_widgetPublicData();
        data.period = 7200;
        data.hash = 77;
        data.data = "{\"v\":1}";
        // The response clears requestId, caps period 7200 at 3600, and gives the new hash and data
        // only to the unfrozen entry.
        new WidgetPublicDataCallback(request).onResponse(data, null);
        assertEquals(0, request.requestId);
        assertEquals(3600, request.period);
        assertEquals(77, live.publicDataHash);
        assertEquals("{\"v\":1}", live.publicData);
        assertEquals(0, frozen.publicDataHash);
        // 2 is raised to 5, while 0 becomes 30 instead of 5.
        for (int[] periods : new int[][]{{2, 5}, {0, 30}}) {
            data.period = periods[0];
            new WidgetPublicDataCallback(request).onResponse(data, null);
            assertEquals(periods[1], request.period);
        }
        WidgetUtils.publicDataRequests.remove("1/9");
        data.period = 100;
        // Once the request is no longer registered, the response leaves period at 30 instead of
        // taking 100.
        new WidgetPublicDataCallback(request).onResponse(data, null);
        assertEquals(30, request.period);
        // putEntry fills the static entries map, so it is emptied here.
        WidgetUtils.entries.clear();
    }

    /**
     * Registers an entry for account 1 and peer 9 under the given key, frozen or not.
     */
    private static WidgetEntry entry(String key, boolean frozen) {
        WidgetEntry entry = new WidgetEntry();
        entry.key = key;
        entry.account = 1;
        entry.peerId = 9;
        entry.frozen = frozen;
        WidgetUtils.putEntry(entry);
        return entry;
    }

    @Test
    public void darkBackgroundAveragesNonZeroGradientColors() {
        Theme.currentColors.put(Theme.key_sheetBackground, Color.argb(200, 0, 0, 0));
        Theme.currentColors.put(Theme.key_sheetGradient1, Color.rgb(30, 60, 90));
        Theme.currentColors.put(Theme.key_sheetGradient2, Color.rgb(90, 60, 30));
        Theme.currentColors.put(Theme.key_sheetGradient3, 0);
        // With dark set, alpha 200 comes from the background and each channel is 40: the channel
        // sums 30+90, 60+60 and 90+30 are all 120, divided by three.
        assertEquals(Color.argb(200, 40, 40, 40), WidgetThemeParams.resolveBackgroundColor(null, true));
        Theme.currentColors.put(Theme.key_windowBackground, Color.BLUE);
        // Without dark, the window background is returned unchanged.
        assertEquals(Color.BLUE, WidgetThemeParams.resolveBackgroundColor(null, false));
        Theme.currentColors.put(Theme.key_sheetGradient1, 0);
        // With gradient 1 zeroed, the dark result is the sheet background unchanged.
        assertEquals(Color.argb(200, 0, 0, 0), WidgetThemeParams.resolveBackgroundColor(null, true));
        Theme.currentColors.clear();
    }

    @Test
    public void themeParamsCarryTheThemeColours() throws Exception {
        Theme.currentColors.put(Theme.key_windowBackground, Color.WHITE);
        Theme.currentColors.put(Theme.key_windowText, 0xFF112233);
        Theme.currentColors.put(Theme.key_windowAccent, Color.BLUE);
        // The params object holds colours as lowercase #rrggbb strings.
        JSONObject params = new JSONObject(WidgetThemeParams.buildThemeParams(null, false)).getJSONObject("params");
        Theme.currentColors.clear();
        assertEquals("#ffffff", params.getString("bg_color"));
        assertEquals("#112233", params.getString("text_color"));
        // With a white background and a blue accent, red and green fall from 255 to 230 (e6) and
        // blue stays at ff, which a one-tenth move toward the accent would give.
        assertEquals("#e6e6ff", params.getString("secondary_bg_color"));
    }

    @Test
    public void embedSideInsetFollowsBubbleRadiusAndWidthAddsItTwice() {
        AndroidUtilities.density = 2;
        AndroidUtilities2.bubbleRadius = 16;
        TL_iv.pageBlockEmbed embed = new TL_iv.pageBlockEmbed();
        embed.url = "https://w";
        EmbedBlockCell cell = new EmbedBlockCell(new TextMeasurer(), new Rect(), 0, embed, true);
        cell.contentWidth = 400;
        // Density 2 and bubble radius 16 turn content width 400 into 436, an inset of 18 added on
        // each side.
        assertEquals(436, cell.getWidth());
        AndroidUtilities2.bubbleRadius = 12;
        // Radius 12 gives vertical padding 16 and radius 5 gives 14.
        assertEquals(16, EmbedBlockCell.getVerticalPadding());
        AndroidUtilities2.bubbleRadius = 5;
        assertEquals(14, EmbedBlockCell.getVerticalPadding());
        // At density 2, 46 pixels come to 23.
        assertEquals(23f, EmbedBlockCell.toDpCeil(46), 0f);
        // Reset so that later tests do not run at density 2.
        AndroidUtilities.density = 1;
        AndroidUtilities2.bubbleRadius = 0;
    }
}
