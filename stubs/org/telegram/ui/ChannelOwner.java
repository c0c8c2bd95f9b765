// Stand-in for the host app's ChannelOwner: only the members this project calls.
package org.telegram.ui;

public class ChannelOwner {
}
