package app.telbero.extension.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.misc.RequestAnswers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {

    @Test
    public void textFallsBackToEnglishAndPicksItsPluralForm() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        assertEquals("Settings imported.", L10n.t("Settings imported."));
        assertEquals("1 filter", L10n.quantity(1, "%1$d filter", "%1$d filters", 1));
        assertEquals("0 filters", L10n.quantity(0, "%1$d filter", "%1$d filters", 0));
        assertEquals("\u2068abc\u2069", L10n.isolate("abc"));
    }

    @Test
    public void hookStatusNeverThrows() {
        HookStatus.invoked(null);
        HookStatus.counted(null, null);
        HookStatus.threw(null, null, null);
        HookStatus.threw("f", "w", new RuntimeException());
        HookStatus.missingMember(null, null, null, null);
    }

    @Test
    public void requestAnswersReachTheCallbacksRun() throws Exception {
        Object[] got = new Object[2];
        RequestDelegate callback = (response, error) -> {
            got[0] = response;
            got[1] = error;
        };
        assertTrue(RequestAnswers.error(callback, 400, "GHOST_MODE"));
        TLRPC.TL_error error = (TLRPC.TL_error) got[1];
        assertEquals(400, error.code);
        assertEquals("GHOST_MODE", error.text);

        TLObject response = new TLObject();
        assertTrue(RequestAnswers.success(callback, response));
        assertEquals(response, got[0]);
        assertEquals(null, got[1]);

        assertFalse(RequestAnswers.error(new Object(), 400, "x"));
    }
}
