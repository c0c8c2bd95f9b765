// Stand-in for the host app's AnimatedDrawable: only the members this project calls.
package app.ui.coverflow;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
}
