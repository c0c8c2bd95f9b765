// Stand-in for the host app's ProfileRef: only the members this project calls.
package org.telegram.ui;

public class ProfileRef {
}
