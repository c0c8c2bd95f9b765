/*
 * Enumerates three edge positions: top, left and bottom.
 */
package org.telegram.ui.Components;

public enum Edge {
    TOP, LEFT, BOTTOM
}
