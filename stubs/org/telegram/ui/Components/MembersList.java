// Stand-in for the host app's MembersList: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class MembersList {
    public final ArrayList<MemberEntry> members = new ArrayList<>();
    public final ArrayList<MemberEntry> loadedEntries = new ArrayList<>();
    public MemberCallbacks.ListConsumer listener;

    public void update() {
    }
}
