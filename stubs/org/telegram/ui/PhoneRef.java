// Stand-in for the host app's PhoneRef: only the members this project calls.
package org.telegram.ui;

public class PhoneRef {
}
