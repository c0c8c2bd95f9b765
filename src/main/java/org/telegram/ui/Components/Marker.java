/*
 * Declares no members, so implementing it adds a type and no methods.
 */
package org.telegram.ui.Components;

public interface Marker {
}
