// Stand-in for the host app's UsernameOwner: only the members this project calls.
package org.telegram.ui;

public class UsernameOwner {
}
