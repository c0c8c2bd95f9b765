// Stand-in for the host app's ProfileChipHost: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.Components.ChipHost;

public class ProfileChipHost implements ChipHost {
    public ProfileActivity profileActivity;
}
