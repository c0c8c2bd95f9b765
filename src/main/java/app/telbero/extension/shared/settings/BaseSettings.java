package app.telbero.extension.shared.settings;

/** The settings of TelbeRo itself, rather than of one feature. */
public class BaseSettings {

    /** Writes debug lines and diagnostics to the log. */
    public static final BooleanSetting DEBUG = new BooleanSetting("telbero_debug", Boolean.FALSE);

    /**
     * Pauses TelbeRo from the next start: every setting then reads as its default, apart from
     * those kept with {@link Setting#keepWhenPaused(Setting[])}.
     */
    public static final BooleanSetting PAUSED =
            new BooleanSetting("telbero_paused", Boolean.FALSE, true, false);

    /** Safe mode: pauses TelbeRo from the next start, like {@link #PAUSED}. */
    public static final BooleanSetting SAFE_MODE =
            new BooleanSetting("telbero_safe_mode", Boolean.FALSE, true, false);

    static {
        // The pause switches and the debug log stay readable while paused, so the pause can be
        // seen and turned off again.
        Setting.keepWhenPaused(DEBUG, PAUSED, SAFE_MODE);
    }

    protected BaseSettings() {
    }
}
