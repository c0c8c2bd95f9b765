package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Puts more upload pieces in flight at once: four times as many, at most 64 unless Telegram already asks for more.
 */
public final class UploadSpeed {

    static final int MOST = 64;
    static final int TIMES = 4;

    private UploadSpeed() {}

    public static int requests(int counted) {
        HookStatus.invoked("Faster downloads");
        try {
            // Counts below 2, settings not ready or the switch off keep Telegram's own count.
            if (counted < 2 || !Utils.settingsReady() || !Settings.FASTER_UPLOADS.get()) return counted;
        } catch (Throwable t) {
            HookStatus.threw("Faster downloads", "upload switch", t);
            return counted;
        }
        HookStatus.counted("Faster downloads", "upload with more pieces in flight");
        // Long arithmetic keeps counted * 4 from overflowing. For example, 8 gives 32, 20 gives 64
        // and 100 stays 100.
        return (int) Math.min((long) counted * TIMES, Math.max(counted, MOST));
    }
}
