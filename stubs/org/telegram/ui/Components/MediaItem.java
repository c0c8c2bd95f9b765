// Stand-in for the host app's MediaItem: only the members this project calls.
package org.telegram.ui.Components;

public class MediaItem {
}
