// Stand-in for the host app's ChatSearchState: only the members this project calls.
package org.telegram.messenger;

public class ChatSearchState {
    public Object callback;
}
