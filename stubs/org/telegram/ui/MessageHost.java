// Stand-in for the host app's MessageHost: only the members this project calls.
package org.telegram.ui;

public class MessageHost {
    public MessageOwner owner;
}
