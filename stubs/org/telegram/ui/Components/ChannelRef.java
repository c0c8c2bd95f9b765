// Stand-in for the host app's ChannelRef: only the members this project calls.
package org.telegram.ui.Components;

public class ChannelRef {
}
