/*
 * Declares an empty public abstract class, holding no state or behavior.
 */
package app.telbero.extension.telegram.settings;

public abstract class ScreenColors$$ExternalSyntheticApiModelOutline5 {}
