// Stand-in for the host app's SecureValueRef: only the members this project calls.
package org.telegram.ui;

public class SecureValueRef {
}
