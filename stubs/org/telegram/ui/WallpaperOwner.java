// Stand-in for the host app's WallpaperOwner: only the members this project calls.
package org.telegram.ui;

public class WallpaperOwner {
}
