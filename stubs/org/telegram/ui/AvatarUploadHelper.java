// Stand-in for the host app's AvatarUploadHelper: only the members this project calls.
package org.telegram.ui;

public class AvatarUploadHelper {
}
