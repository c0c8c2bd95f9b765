// Stand-in for the host app's DialogWallpaperHost: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ChatThemeItem;
import org.telegram.ui.ActionBar.ThemeRef;

public class DialogWallpaperHost {
    public static class SelectedItem {
        public ChatThemeItem chatTheme;
    }

    public static class ThemeDelegate {
        public TLRPC.WallPaper currentWallpaper;

        public void setCurrentTheme(ChatThemeItem theme, TLRPC.WallPaper wallpaper, boolean animated, boolean dark, boolean force) {
        }
    }

    public ThemeItemsHolder itemsHolder;
    public boolean closing;
    public SelectedItem selectedItem;
    public boolean themeChanged;
    public final ThemeDelegate themeDelegate = new ThemeDelegate();
    public boolean themeSwitched;
    public boolean startedDark;
    public boolean darkMode;
    public boolean defaultWallpaper;

    public static ThemeRef getThemeFor(boolean dark) {
        return null;
    }

    public void setDarkMode(boolean dark, boolean animated) {
        darkMode = dark;
    }

    public boolean usesDefaultWallpaper() {
        return defaultWallpaper;
    }

    public void applyTheme(ThemeRef theme) {
    }
}
