// Stand-in for the host app's ThemeOverrideCell: only the members this project calls.
package org.telegram.ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class ThemeOverrideCell {
    public boolean darkTheme;
    public Drawable msgInDrawable;
    public Drawable msgInSelectedDrawable;
    public ActionBarTheme2 parentTheme;
    public final SparseIntArray colorOverrides = new SparseIntArray();
}
