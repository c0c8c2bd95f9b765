// Stand-in for the host app's UsernameItem: only the members this project calls.
package org.telegram.ui;

public class UsernameItem {
}
