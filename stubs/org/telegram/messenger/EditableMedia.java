// Stand-in for the host app's EditableMedia: only the members this project calls.
package org.telegram.messenger;

public class EditableMedia {
    public String editedPath;
}
