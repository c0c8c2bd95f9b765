// Stand-in for the host app's TextLayoutHolder: only the members this project calls.
package org.telegram.messenger;

import android.text.Layout;

import java.util.List;

public class TextLayoutHolder {
    public Object layoutReference;
    public Layout layout;
    public List effects;
    public Object emojiStack;
}
