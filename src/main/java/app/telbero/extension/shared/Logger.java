package app.telbero.extension.shared;

import android.util.Log;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.diagnostics.DiagnosticCategory;
import app.telbero.extension.shared.settings.BaseSettings;

/**
 * TelbeRo's log. Messages are built only when they are written, so a caller pays nothing for a
 * debug line while debug logging is off. Logging never throws.
 */
public final class Logger {

    /** The tag every line goes under. */
    private static final String TAG = "TelbeRo";

    /** Builds a message only when it is written. */
    @FunctionalInterface
    public interface LogMessage {
        String buildMessageString();
    }

    private Logger() {
    }

    /** Written only while the debug switch is on. */
    public static void printDebug(LogMessage message) {
        if (debugOn()) {
            Log.d(TAG, text(message));
        }
    }

    public static void printInfo(LogMessage message) {
        printInfo(message, null);
    }

    public static void printInfo(LogMessage message, @Nullable Throwable ex) {
        if (ex == null) {
            Log.i(TAG, text(message));
        } else {
            Log.i(TAG, text(message), ex);
        }
    }

    public static void printException(LogMessage message) {
        printException(message, null);
    }

    public static void printException(LogMessage message, @Nullable Throwable ex) {
        if (ex == null) {
            Log.e(TAG, text(message));
        } else {
            Log.e(TAG, text(message), ex);
        }
    }

    /** A diagnostic line, named by its category and source, written while debug logging is on. */
    public static void diagnosticInfo(DiagnosticCategory category, String source, LogMessage message) {
        if (debugOn()) {
            Log.i(TAG, "[" + category + "] " + source + ": " + text(message));
        }
    }

    private static boolean debugOn() {
        try {
            return Utils.settingsReady() && BaseSettings.DEBUG.get();
        } catch (Throwable t) {
            return false;
        }
    }

    private static String text(LogMessage message) {
        try {
            String built = message == null ? null : message.buildMessageString();
            return built == null ? "null" : built;
        } catch (Throwable t) {
            return "(the message couldn't be built: " + t.getClass().getSimpleName() + ")";
        }
    }
}
