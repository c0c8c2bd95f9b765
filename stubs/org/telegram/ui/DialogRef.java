// Stand-in for the host app's DialogRef: only the members this project calls.
package org.telegram.ui;

public class DialogRef {
}
