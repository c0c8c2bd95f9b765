// Stand-in for the host app's PassportValue: only the members this project calls.
package org.telegram.ui;

public class PassportValue {
}
