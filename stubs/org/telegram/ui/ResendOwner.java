// Stand-in for the host app's ResendOwner: only the members this project calls.
package org.telegram.ui;

public class ResendOwner {
}
