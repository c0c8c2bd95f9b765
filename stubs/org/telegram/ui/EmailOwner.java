// Stand-in for the host app's EmailOwner: only the members this project calls.
package org.telegram.ui;

public class EmailOwner {
}
