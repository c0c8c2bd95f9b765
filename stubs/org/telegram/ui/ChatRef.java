// Stand-in for the host app's ChatRef: only the members this project calls.
package org.telegram.ui;

public class ChatRef {
}
