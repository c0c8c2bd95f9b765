// Stand-in for the host app's PhotoEditResult: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class PhotoEditResult {
    public CharSequence caption;
    public ArrayList<Object> entities;
    public boolean notify = true;
    public int scheduleDate;
    public long effectId;
}
