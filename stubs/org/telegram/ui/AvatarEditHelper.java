// Stand-in for the host app's AvatarEditHelper: only the members this project calls.
package org.telegram.ui;

public class AvatarEditHelper {
}
