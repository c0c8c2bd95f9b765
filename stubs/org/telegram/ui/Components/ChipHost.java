// Stand-in for the host app's ChipHost: only the members this project calls.
package org.telegram.ui.Components;

public interface ChipHost {
}
