// Stand-in for the host app's PhoneVerificationParams: only the members this project calls.
package org.telegram.ui;

public class PhoneVerificationParams {
}
