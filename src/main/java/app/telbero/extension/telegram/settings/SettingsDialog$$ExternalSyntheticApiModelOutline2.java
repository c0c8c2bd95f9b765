/*
 * Declares an empty abstract class in the settings package, with no members.
 */
package app.telbero.extension.telegram.settings;

public abstract class SettingsDialog$$ExternalSyntheticApiModelOutline2 {}
