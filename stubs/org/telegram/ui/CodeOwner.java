// Stand-in for the host app's CodeOwner: only the members this project calls.
package org.telegram.ui;

public class CodeOwner {
}
