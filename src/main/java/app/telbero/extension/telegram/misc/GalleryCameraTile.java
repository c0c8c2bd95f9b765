package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/** Stops the gallery-style picker from adding a tile that opens the camera. */
public final class GalleryCameraTile {
    /**
     * Holds only static members and is never instantiated.
     */
    private GalleryCameraTile() {
    }

    /**
     * Forces the flag the picker passes to the gallery builder down to "no" while the setting
     * is on.
     */
    public static boolean tile(boolean include) {
        // This only ever turns a true into false. A false passes through without reading the
        // setting, so nothing is counted.
        if (include && on()) {
            HookStatus.counted(FAMILY, "gallery built without the camera tile");
            return false;
        }
        return include;
    }

    public static boolean on() {
        HookStatus.invoked(FAMILY);
        try {
            return Utils.settingsReady() && Settings.HIDE_GALLERY_CAMERA_TILE.get();
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "switch", throwable);
            return false;
        }
    }

    private static final String FAMILY = "Hide gallery camera tile";
}
