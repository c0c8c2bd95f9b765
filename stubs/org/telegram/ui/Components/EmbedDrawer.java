// Stand-in for the host app's EmbedDrawer: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedDrawer {
    public EmbedHost view;
    public EmbedHost host;
    public boolean messagesEnabled;
    public boolean shown;
    public boolean loaded;
}
