// Stand-in for the host app's RipplePath: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Path;

public class RipplePath extends Path {
}
