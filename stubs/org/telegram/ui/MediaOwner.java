// Stand-in for the host app's MediaOwner: only the members this project calls.
package org.telegram.ui;

public class MediaOwner {
}
