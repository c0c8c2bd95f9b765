// Stand-in for the host app's CoveredSetInfo: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class CoveredSetInfo {
    public ArrayList documents = new ArrayList();
}
