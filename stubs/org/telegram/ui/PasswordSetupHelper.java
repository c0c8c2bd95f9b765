// Stand-in for the host app's PasswordSetupHelper: only the members this project calls.
package org.telegram.ui;

public class PasswordSetupHelper {
}
