// Stand-in for the host app's MessageKey: only the members this project calls.
package org.telegram.ui;

public class MessageKey {
    public long dialogId;
    public int messageId;
}
