// Stand-in for the host app's FragmentOwner: only the members this project calls.
package org.telegram.ui;

public class FragmentOwner {
}
