// Stand-in for the host app's DialogEntry: only the members this project calls.
package org.telegram.messenger;

public class DialogEntry {
    public long dialogId;
}
