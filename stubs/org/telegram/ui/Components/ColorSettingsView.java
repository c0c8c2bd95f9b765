// Stand-in for the host app's ColorSettingsView: only the members this project calls.
package org.telegram.ui.Components;

public class ColorSettingsView {
    public int backgroundRow;
    public int textRow;
    public int linkRow;
    public int headerRow;
    public int buttonRow;
    public int buttonTextRow;
    public int hintRow;
    public int accentRow;
    public int subtitleRow;
    public int destructiveRow;
    public int sectionRow;
    public int separatorRow;

    public int backgroundColor;
    public int textColor;
    public int linkColor;
    public int headerColor;
    public int buttonColor;
    public int buttonTextColor;
    public int hintColor;
    public int accentColor;
    public int subtitleColor;
    public int destructiveColor;
    public int sectionColor;
    public int separatorColor;

    public EmbedController embedController;

    public void refresh() {
    }
}
