package app.telbero.extension.telegram.settings;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.Setting;

/**
 * The four ways into the TelbeRo settings page, kept to at least one.
 *
 * <p>All four are on by default. When every other route is off, the settings row stays available,
 * so the page can always be reached.</p>
 */
public final class SettingsRoutes {

    private SettingsRoutes() {
    }

    // @formatter:off
    public static final BooleanSetting SETTINGS_ROW = new BooleanSetting("telbero_route_settings_row", Boolean.TRUE);
    public static final BooleanSetting TITLE_PRESS  = new BooleanSetting("telbero_route_title_press", Boolean.TRUE);
    public static final BooleanSetting SIDE_MENU_ROW  = new BooleanSetting("telbero_route_side_menu_row", Boolean.TRUE);
    public static final BooleanSetting SHORTCUT = new BooleanSetting("telbero_route_shortcut", Boolean.TRUE);
    // @formatter:on

    static {
        Setting.keepWhenPaused(SETTINGS_ROW, TITLE_PRESS, SIDE_MENU_ROW, SHORTCUT);
    }

    public static BooleanSetting[] all() {
        // A new array is built on each call, so a caller changing it cannot change the set of
        // routes.
        return new BooleanSetting[]{SETTINGS_ROW, TITLE_PRESS, SIDE_MENU_ROW, SHORTCUT};
    }

    /**
     * Whether a route is on. Reads as on while settings are not ready or cannot be read.
     */
    private static boolean on(BooleanSetting route) {
        try {
            // Before settings are ready, the route is not read at all and counts as on.
            if (Utils.settingsReady() && !route.get()) return false;
        } catch (Throwable t) {
            // Unreadable settings count as on.
            return true;
        }
        return true;
    }

    /** Whether any route other than this one is on. */
    public static boolean anotherIsOn(BooleanSetting route) {
        for (BooleanSetting other : all()) {
            // Routes are compared by identity. A setting not in all() is compared against all four
            // routes.
            if (other != route && on(other)) return true;
        }
        return false;
    }

    /**
     * The settings row, which stays available whenever no other route is on.
     */
    public static boolean settingsRow() {
        // With all four routes off, no other route is on, so the row still shows even though its
        // own setting is off.
        return on(SETTINGS_ROW) || !anotherIsOn(SETTINGS_ROW);
    }

    public static boolean titlePress() {
        return on(TITLE_PRESS);
    }

    public static boolean sideMenuRow() {
        return on(SIDE_MENU_ROW);
    }

    public static boolean shortcut() {
        return on(SHORTCUT);
    }

    /**
     * Whether this one is the last way in.
     */
    public static boolean wouldBeTheLast(BooleanSetting route) {
        // Unreadable settings make every other route count as on, so this then reports false.
        return !anotherIsOn(route);
    }
}
