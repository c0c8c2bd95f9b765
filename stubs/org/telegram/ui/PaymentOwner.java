// Stand-in for the host app's PaymentOwner: only the members this project calls.
package org.telegram.ui;

public class PaymentOwner {
}
