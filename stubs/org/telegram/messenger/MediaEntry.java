// Stand-in for the host app's MediaEntry: only the members this project calls.
package org.telegram.messenger;

public class MediaEntry extends EditableMedia {
    public int timer;
}
