package app.telbero.extension.shared.diagnostics;

/** The areas a diagnostic line in the debug log belongs to. */
public enum DiagnosticCategory {
    SETTINGS
}
