// Stand-in for the host app's ChatScreen: only the members this project calls.
package org.telegram.ui;

public class ChatScreen {
}
