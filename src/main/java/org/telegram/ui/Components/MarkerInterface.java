/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package org.telegram.ui.Components;

public interface MarkerInterface {
}
