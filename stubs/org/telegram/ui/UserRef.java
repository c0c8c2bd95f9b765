// Stand-in for the host app's UserRef: only the members this project calls.
package org.telegram.ui;

public class UserRef {
}
