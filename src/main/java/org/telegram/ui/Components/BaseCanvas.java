/*
 * Abstract Canvas subclass with no members, usable as a shared base type.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;

public abstract class BaseCanvas extends Canvas {
}
