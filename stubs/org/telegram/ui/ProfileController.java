// Stand-in for the host app's ProfileController: only the members this project calls.
package org.telegram.ui;

public class ProfileController {
}
