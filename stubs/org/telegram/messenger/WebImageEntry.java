// Stand-in for the host app's WebImageEntry: only the members this project calls.
package org.telegram.messenger;

public class WebImageEntry extends EditableMedia {
    public int timer;
}
