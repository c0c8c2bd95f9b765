// Stand-in for the host app's WidgetEntry: only the members this project calls.
package org.telegram.utils.twidget;

import org.telegram.messenger.MessageViewRef;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.EmbedBlockCell;

public class WidgetEntry {
    public WidgetRenderer renderer;
    public WidgetInstance widget;
    public int account;
    public long peerId;
    public long dialogId;
    public int messageId;
    public long botId;
    public boolean frozen;
    public boolean removed;
    public int state;
    public String publicData;
    public long publicDataHash;
    public TLRPC.MessageMedia media;
    public int attachCount;
    public MessageViewRef message;
    public WidgetHost host;
    public int stoppedCounter;
    public int stopCount;
    public boolean stopped;
    public String key;

    public String key() {
        return key;
    }

    public EmbedBlockCell lastLayout;
    public EmbedBlockCell owner;
    public final java.util.ArrayList instances = new java.util.ArrayList();
    public boolean fullScreen;

    public String getKey() {
        return key;
    }
}
